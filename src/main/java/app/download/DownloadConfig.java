package app.download;

import android.app.Activity;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What an APK download needs: the url, the file name, the notification icon and the listeners.
 */
public final class DownloadConfig {
    public final Activity activity;
    public String apkUrl = "";
    public String apkName = "";
    /**
     * The empty strings and -1 stand until the caller assigns real values.
     */
    public int smallIcon = -1;
    public final List<OnDownloadListener> listeners = new ArrayList<>();

    public DownloadConfig(Activity activity) {
        this.activity = activity;
    }
}
