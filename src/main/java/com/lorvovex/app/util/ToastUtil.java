/*
 * Shows short toasts through the application context and loads urls into ImageViews with Glide.
 * The rounded variant center-crops first and then rounds the corners. Its radius is in dp and
 * converted by DensityUtil; for example, 8 at density 2 gives 16 px. locationManager is a static
 * slot that this class never sets.
 */
package com.lorvovex.app.util;

import android.content.Context;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorvovex.app.app.App;

/**
 * Toasts and Glide image loads shared by the screens, and the location manager the home tab keeps.
 */
public final class ToastUtil {

    public static LocationManager locationManager;

    private ToastUtil() {
    }

    public static void show(String msg) {
        // The application context lets observers and receivers, which have no activity, show
        // toasts.
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadRoundImage(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius))).into(view);
    }
}
