package com.lorvovex.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorvovex.app.app.App;

/**
 * Resource colours, and opening a scheme link in the app that handles it.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    public static int getColor(int res) {
        // Resolved with the application context, so no activity theme applies.
        return ContextCompat.getColor(App.getContext(), res);
    }

    /**
     * Opens the scheme with ACTION_VIEW, started from the activity, else from the fragment.
     */
    public static void openScheme(Activity activity, Fragment fragment, String scheme) {
        // startActivity throws ActivityNotFoundException when no installed app handles the scheme.
        // With both targets null, nothing starts.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        if (activity != null) {
            activity.startActivity(intent);
        } else if (fragment != null) {
            fragment.startActivity(intent);
        }
    }
}
