package com.lorvovex.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.lorvovex.app.databinding.LayoutSplashSkipButtonBinding;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.DensityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.click.ViewClickListener;

/**
 * The splash ad: the image cached by updateSplashData, laid over the whole screen for a few
 * seconds with a counting skip button. A tap on the image reports the ad's link; skipping or the
 * end of the countdown removes the view and reports the dismissal.
 */
public class AdSplashView extends FrameLayout {

    /**
     * Told when the ad image is tapped and when the splash goes away (byUser: the skip button).
     */
    public interface OnSplashViewActionListener {
        void onSplashImageClick(String url);

        void onSplashViewDismiss(boolean byUser);
    }

    /**
     * Kept in filesDir; downloads go to a ".part" file beside it.
     */
    private static final String IMAGE_FILE = "splash_img";
    private static final String KEY_ACT_URL = "splash_act_url";

    public final ImageView imageView;
    public final TextView skipButton;
    private final String actUrl;
    private final OnSplashViewActionListener listener;
    /**
     * Main looper, because tick and dismiss touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;
    /**
     * With 3 seconds the button shows 3, then 2 and 1 a second apart, and the third tick
     * dismisses.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A count of 0 or less dismisses on the first tick.
            if (--secondsLeft <= 0) {
                dismiss(false);
            } else {
                showSecondsLeft();
                handler.postDelayed(this, 1000);
            }
        }
    };

    private AdSplashView(Activity activity, Bitmap image, String actUrl, int seconds, OnSplashViewActionListener listener) {
        super(activity);
        this.actUrl = actUrl;
        this.listener = listener;
        this.secondsLeft = seconds;
        // Clickable, so taps on the splash do not reach the screen beneath.
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(image);
        imageView.setOnClickListener(new ViewClickListener(this, 8));
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        skipButton = LayoutSplashSkipButtonBinding.inflate(activity.getLayoutInflater(), this).getRoot();
        // Both views share ViewClickListener kind 8; handleClick tells them apart by comparing
        // with skipButton.
        skipButton.setOnClickListener(new ViewClickListener(this, 8));
        LayoutParams skipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, DensityUtil.dp2px(40), DensityUtil.dp2px(16), 0);
        addView(skipButton, skipParams);
        showSecondsLeft();
    }

    private void showSecondsLeft() {
        // splash_skip must take one integer argument.
        skipButton.setText(getContext().getString(R.string.splash_skip, secondsLeft));
    }

    private static File imageFile(Context context) {
        return new File(context.getFilesDir(), IMAGE_FILE);
    }

    /**
     * Lays the cached ad over the activity for the given seconds. False when no ad is cached.
     */
    public static boolean showSplashView(Activity activity, int seconds, OnSplashViewActionListener listener) {
        Bitmap image = null;
        try (InputStream in = new FileInputStream(imageFile(activity))) {
            // A missing file or undecodable data leaves image null, and then no splash shows.
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // No ad cached.
        }
        if (image == null) {
            return false;
        }
        AdSplashView view = new AdSplashView(activity, image, DateUtil.getString(KEY_ACT_URL, null), seconds, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The first tick comes a second later; the full count already shows.
        view.handler.postDelayed(view.tick, 1000);
        return true;
    }

    /**
     * Downloads a new ad image in the background for the next start and keeps its link. Unless
     * keepOld, the image of the old ad is dropped at once.
     */
    public static void updateSplashData(Activity activity, String imgUrl, String actUrl, boolean keepOld) {
        File file = imageFile(activity);
        // Without keepOld, a start before the download ends shows no splash.
        if (!keepOld) {
            file.delete();
        }
        // The link is stored now, so until the download ends a kept old image is paired with the
        // new link.
        DateUtil.putString(KEY_ACT_URL, actUrl);
        // The thread holds the file and URL, not the activity.
        new Thread(() -> {
            // Written to the .part file and then renamed, so showSplashView never reads half an
            // image.
            File part = new File(file.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(imgUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    connection.disconnect();
                }
                part.renameTo(file);
            } catch (Exception e) {
                // Any failure, an HTTP error status included, drops the partial file; a kept old
                // image stays.
                part.delete();
            }
        }, "splash-ad").start();
    }

    /**
     * Drops the cached ad, so no splash shows on the next start.
     */
    public static void clearSplashData() {
        imageFile(App.getContext()).delete();
        DateUtil.putString(KEY_ACT_URL, "");
    }

    /**
     * Clicks inside the splash: the skip button dismisses it, the image reports the ad's link.
     */
    public static void handleClick(AdSplashView splashView, View view) {
        if (view == splashView.skipButton) {
            splashView.dismiss(true);
        } else if (splashView.listener != null) {
            splashView.listener.onSplashImageClick(splashView.actUrl);
        }
    }

    private void dismiss(boolean byUser) {
        handler.removeCallbacks(tick);
        // The parent check lets both skip and the last tick call this while the listener is told
        // only once.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onSplashViewDismiss(byUser);
            }
        }
    }
}
