// Stand-in for the AppUpdate library (com.azhon.appupdate, not served by any registry here):
// the download settings the app builds, called members only.
package com.azhon.appupdate.manager;

import android.app.Application;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadConfig;
import download.BaseDownloader;

/**
 * One download at a time: the APK's url and file name, the notification icon and the listeners.
 * DownloadService reads the current instance.
 */
public final class DownloadManager {
    public static DownloadManager instance;

    public final Application application;
    public final String apkUrl;
    public final String apkName;
    public final int smallIcon;
    public final int apkVersionCode = Integer.MIN_VALUE;
    public final String apkDescription = "";
    public final List<OnDownloadListener> onDownloadListeners = new ArrayList<>();
    public BaseDownloader httpManager;

    public DownloadManager(DownloadConfig config) {
        this.application = config.activity.getApplication();
        this.apkUrl = config.apkUrl;
        this.apkName = config.apkName;
        this.smallIcon = config.smallIcon;
        this.onDownloadListeners.addAll(config.listeners);
    }
}
