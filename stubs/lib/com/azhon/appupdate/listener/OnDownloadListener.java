// Stand-in for the AppUpdate library (com.azhon.appupdate, not served by any registry here):
// the download listener, called members only.
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Told on the main thread how the APK download goes.
 */
public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void error(Throwable e);
}
