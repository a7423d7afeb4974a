// Stand-in for the uCrop library (com.yalantis.ucrop, not served by any registry here): starts the
// crop screen for a picked image and returns the cropped file's Uri, called members only.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    /** The loader the crop screen uses (uCrop keeps it the same way, outside the Intent). */
    static UCropImageEngine imageEngine;

    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /**
     * The dataSource list is ignored in this stub, so only the one source Uri reaches the crop
     * screen; the library's three-argument form keeps the list in the options so several pictures
     * can be cropped in turn.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        intent.setClass(context, UCropActivity.class);
        intent.putExtras(extras);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The crop settings; the stand-in's screen uses the aspect (a circle layer crops square). */
    public static class Options {
        static final String CIRCLE = "com.yalantis.ucrop.CircleDimmedLayer";
        final Bundle bundle = new Bundle();

        public void setCircleDimmedLayer(boolean circle) { bundle.putBoolean(CIRCLE, circle); }
        public void setFreeStyleCropEnabled(boolean enabled) { bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled); }
        public void setShowCropFrame(boolean show) { bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show); }
        public void setShowCropGrid(boolean show) { bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show); }
        public void isCropDragSmoothToCenter(boolean smooth) { bundle.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", smooth); }
        public void setSkipCropMimeType(String... mimeTypes) { bundle.putStringArray("com.yalantis.ucrop.SkipCropMimeType", mimeTypes); }
        public void isForbidCropGifWebp(boolean forbid) { bundle.putBoolean("com.yalantis.ucrop.ForbidCropGifWebp", forbid); }
        public void isForbidSkipMultipleCrop(boolean forbid) { bundle.putBoolean("com.yalantis.ucrop.ForbidSkipCrop", forbid); }
        public void setMaxScaleMultiplier(float multiplier) { bundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", multiplier); }
        public void setHideBottomControls(boolean hide) { bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide); }
        public void isDarkStatusBarBlack(boolean black) { bundle.putBoolean("com.yalantis.ucrop.isDarkStatusBarBlack", black); }
        public void setStatusBarColor(int color) { bundle.putInt("com.yalantis.ucrop.StatusBarColor", color); }
        public void setToolbarColor(int color) { bundle.putInt("com.yalantis.ucrop.ToolbarColor", color); }
        public void setToolbarWidgetColor(int color) { bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color); }
    }
}
