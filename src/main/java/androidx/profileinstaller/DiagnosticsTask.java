/*
 * Runs one deferred delivery: a task holds an index, a type selector, a target and a payload, and
 * run() passes index and payload to a static post method picked by type. Types 0 and 1 treat the
 * target as a ProfileInstaller.DiagnosticsCallback; every other type treats it as a
 * DeviceProfileWriter, so the target must match the type or the cast fails.
 */
package androidx.profileinstaller;

public final class DiagnosticsTask implements Runnable {
    public final int index;
    public final int type;
    public final Object payload;
    public final Object target;

    public DiagnosticsTask(int index, Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    // type picks which callback receives the code and payload
    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        int index = this.index;
        Object target = this.target;
        switch (type) {
            case 0:
                ProfileInstaller.postResult((ProfileInstaller.DiagnosticsCallback) target, index, payload);
                return;
            case 1:
                ProfileInstaller.postDiagnostic((ProfileInstaller.DiagnosticsCallback) target, index, payload);
                return;
            default:
                DeviceProfileWriter.postResult((DeviceProfileWriter) target, index, payload);
                return;
        }
    }
}
