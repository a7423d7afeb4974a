/*
 * Holds a diagnostics callback and passes a result code with its data straight to that callback
 * through a static helper.
 */
package androidx.profileinstaller;

public class DeviceProfileWriter {
    private final ProfileInstaller.DiagnosticsCallback mDiagnostics;

    public DeviceProfileWriter(ProfileInstaller.DiagnosticsCallback diagnostics) {
        mDiagnostics = diagnostics;
    }

    static void postResult(DeviceProfileWriter writer, int code, Object data) {
        writer.mDiagnostics.onResultReceived(code, data);
    }
}
