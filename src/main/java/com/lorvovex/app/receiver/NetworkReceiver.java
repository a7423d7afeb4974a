package com.lorvovex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvovex.app.util.ToastUtil;

/**
 * Registered by every screen for connectivity changes: tells the user when the network is lost.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null. That, and a network not yet connected, both count as lost;
        // regaining the network shows nothing.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtil.show("网络连接已断开，请检查网络设置");
        }
    }
}
