/*
 * Looks up the device's active network through ConnectivityManager.
 */
package base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network of the device.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Returns null when the service is missing or when no network is active.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
