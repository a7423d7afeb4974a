/*
 * Starts uCrop for an image chosen in the picture selector, with free-style cropping and no frame,
 * grid or bottom controls. Colors come from a default selector style, or else the app's tomato and
 * white. One shared instance is used; circleDimmedLayer must be set on it before onStartCrop,
 * which reads it on each call. Images inside the crop screen load through GlideCropImageEngine.
 */
package app.image;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.StyleUtils;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public final class PictureCropFileEngine implements CropFileEngine {


    public boolean circleDimmedLayer = false;

    public static volatile PictureCropFileEngine singleton;

    /**
     * Double-checked locking: the volatile field lets a thread that skips the lock still see a
     * fully built instance.
     */
    public static PictureCropFileEngine getInstance() {
        if (singleton == null) {
            synchronized (PictureCropFileEngine.class) {
                if (singleton == null) singleton = new PictureCropFileEngine();
            }
        }
        return singleton;
    }

    @Override
    public final void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri,
                                  ArrayList<String> outputCropPath, int requestCode) {
        // Used here only to resolve color resources.
        Context context = App.getContext();
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(circleDimmedLayer);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.isCropDragSmoothToCenter(false);
        // GIFs pass through uncropped, skipping crops when several images are picked is forbidden,
        // and the zoom cap is raised to 100 times.
        options.setSkipCropMimeType(PictureMimeType.ofGIF());
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        options.setHideBottomControls(true);

        PictureSelectorStyle style = new PictureSelectorStyle();
        int titleTextColor;
        // A zero status bar color means the style sets none, so the tomato defaults are used.
        // Otherwise an invalid color also falls back to tomato, and in both branches the toolbar
        // matches the status bar.
        if (style.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = style.getSelectMainStyle();
            boolean darkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();

            options.isDarkStatusBarBlack(darkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor))

                options.setStatusBarColor(statusBarColor);
            else {

                statusBarColor = ContextCompat.getColor(context, R.color.app_color_tomato);
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.app_color_tomato));
            }
            options.setToolbarColor(statusBarColor);
            TitleBarStyle titleBarStyle = style.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor()))
                titleTextColor = titleBarStyle.getTitleTextColor();
            else
                titleTextColor = ContextCompat.getColor(context, R.color.white);
        } else {
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.app_color_tomato));
            options.setToolbarColor(ContextCompat.getColor(context, R.color.app_color_tomato));
            titleTextColor = ContextCompat.getColor(context, R.color.white);
        }

        options.setToolbarWidgetColor(titleTextColor);

        UCrop uCrop = UCrop.of(srcUri, destinationUri, outputCropPath);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new GlideCropImageEngine());
        // requireActivity throws IllegalStateException if the fragment is detached; the crop
        // result comes back to the fragment under requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

}
