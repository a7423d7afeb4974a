// Stand-in for the AppUpdate library (com.azhon.appupdate, not served by any registry here):
// the download service, called members only.
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.manager.HttpDownloadManager;

import java.io.File;

import app.config.FileProviderConfig;
import app.identifier.oaid.IdentifierHelper;

/**
 * Downloads the current DownloadManager's APK on a background thread into the cache folder,
 * tells the listeners on the main thread, then opens the installer for the file.
 */
public final class DownloadService extends Service {

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * This shows no notification, unlike the library's service, which shows the download's
     * progress in one using the small icon.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager manager = DownloadManager.instance;
        if (manager == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        HttpDownloadManager http = new HttpDownloadManager();
        manager.httpManager = http;
        File apk = new File(getCacheDir(), manager.apkName);
        main.post(() -> {
            for (OnDownloadListener l : manager.onDownloadListeners) {
                l.start();
            }
        });
        new Thread(() -> {
            try {
                http.download(manager.apkUrl, apk, (max, progress) -> main.post(() -> {
                    for (OnDownloadListener l : manager.onDownloadListeners) {
                        l.downloading(max, progress);
                    }
                }));
                main.post(() -> {
                    for (OnDownloadListener l : manager.onDownloadListeners) {
                        l.done(apk);
                    }
                    startActivity(IdentifierHelper.createInstallIntent(this, FileProviderConfig.authority, apk));
                    stopSelf(startId);
                });
            } catch (Exception e) {
                main.post(() -> {
                    for (OnDownloadListener l : manager.onDownloadListeners) {
                        l.error(e);
                    }
                    stopSelf(startId);
                });
            }
        }, "app-update").start();
        return START_NOT_STICKY;
    }
}
