/*
 * Wraps a given view in a dialog with the given theme style and centers its window, optionally at
 * a fixed size.
 */
package com.lorvovex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {


    /**
     * Width and height are in dp and are turned into pixels with the screen density, truncated
     * toward zero; 300 by 200 at density 2.0 gives a 600 by 400 pixel window.
     */
    public CustomDialog(Context context, int width, int height, View layout, int style) {

        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        float density = getDensity(context);
        params.width = (int) (width * density);
        params.height = (int) (height * density);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    /**
     * The window keeps whatever size the style and content give it; only its gravity is set to
     * center.
     */
    public CustomDialog(Context context, View content, int style) {
        super(context, style);
        setContentView(content);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }
}
