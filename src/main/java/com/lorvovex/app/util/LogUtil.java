/*
 * Writes to logcat under the tag "lorvovex" at debug, info and error level. String.valueOf turns a
 * null message into "null". debug only forwards to log.
 */
package com.lorvovex.app.util;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public final class LogUtil {

    private static final String TAG = "lorvovex";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
