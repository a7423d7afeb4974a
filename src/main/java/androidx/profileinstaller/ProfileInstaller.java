/*
 * Declares the callback that receives diagnostic and result codes with data, and two static
 * helpers that forward a code and its data to the matching callback method.
 */
package androidx.profileinstaller;

public class ProfileInstaller {
    public interface DiagnosticsCallback {
        void onDiagnosticReceived(int code, Object data);

        void onResultReceived(int code, Object data);
    }

    static void postResult(DiagnosticsCallback callback, int code, Object data) {
        callback.onResultReceived(code, data);
    }

    static void postDiagnostic(DiagnosticsCallback callback, int code, Object data) {
        callback.onDiagnosticReceived(code, data);
    }
}
