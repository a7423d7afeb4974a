/*
 * Wraps the private "app_prefs" SharedPreferences with string get, put and clear, and formats and
 * parses times with Locale.CHINA. formatTime, parseTime and getTimeDifference only forward to
 * formatMillis, parseMillis and timeDiff.
 */
package com.lorvovex.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvovex.app.app.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's preferences store (login token, user, city, flags) and the date helpers.
 */
public final class DateUtil {

    private static final String PREFS_NAME = "app_prefs";
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public static void clear() {
        // Removes every key, including the login token and the privacy consent flag.
        prefs().edit().clear().apply();
    }

    public static String formatMillis(long millis, String pattern) {
        // A new formatter is made on each call, because SimpleDateFormat keeps state while it
        // works.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm:ss" time; 0 when it does not parse.
     */
    public static long parseMillis(String time) {
        try {
            Date date = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(time);
            // A time that does not parse returns 0 instead of throwing.
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseTime(String time) {
        return parseMillis(time);
    }

    /**
     * Days, hours, minutes and seconds from start to end, both "yyyy-MM-dd HH:mm:ss".
     */
    public static long[] timeDiff(String start, String end) {
        // If end is before start, the difference is clamped to 0. Example: 90061 seconds gives 1
        // day, 1 hour, 1 minute and 1 second.
        long diff = Math.max(0, parseMillis(end) - parseMillis(start)) / 1000;
        return new long[]{diff / 86400, diff % 86400 / 3600, diff % 3600 / 60, diff % 60};
    }

    public static long[] getTimeDifference(String start, String end) {
        return timeDiff(start, end);
    }
}
