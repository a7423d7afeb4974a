/*
 * A Robolectric test that boots the app from its launcher entry against the local test server and
 * records what the first real screen shows. start resolves the launcher activity through the
 * package manager and accepts the privacy dialog if one is showing. It then waits for the launcher
 * to finish and builds the activity it started. After a wait it prints that screen's texts and
 * draws it into a PNG, painting any newly opened dialog centred over a dimmed copy. print and
 * printTexts walk visible views depth first and print each non-empty TextView text.
 */
package com.lorvovex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (mvn -B test -Dtest=StartApp): starts the stand-in server, then the manifest's
 * launcher under Robolectric; agrees to the privacy dialog if it asks, follows the launcher to the
 * screen it opens, prints the texts shown there and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try {
            TestServer.start();
        } catch (IllegalStateException e) {
            // Run after tests of another sandbox in this JVM: their server still serves the port.
        }
        // The intent is limited to this app's package, so the first match is this app's launcher;
        // an empty result would make get(0) throw.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher: " + name);
        // The launcher is built with the same launcher intent, as a real launch would deliver it.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is treated as the consent prompt; with none, no
        // click is made and the launcher goes on by itself.
        if (consent != null && consent.isShowing()) {
            print("privacy dialog", consent.getWindow().getDecorView());
            consent.findViewById(com.lorvovex.app.R.id.tv_agree).performClick();
        }
        // Runs the main looper until the launcher finishes; waitFor fails after ten seconds.
        TestServer.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next screen is built from the intent the launcher recorded, so its extras reach it
        // as they would in the app.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Lets the screen load from the server and the splash ad of an earlier start run out.
        long end = System.currentTimeMillis() + 3000;
        // The wall-clock wait lets real server responses arrive, and idleFor then moves the
        // looper's clock four seconds so delayed posts run.
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor's size after setup laid it out; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The consent dialog is excluded by identity, so only a dialog the screen opened is drawn
        // over it.
        if (dialog != null && dialog != consent && dialog.isShowing()) {
            View over = dialog.getWindow().getDecorView();
            print("dialog over it", over);
            // 0x66000000 is black at alpha 0x66, about 40 percent, which dims the screen; the
            // translate centres the dialog, so a 1080 by 1920 screen and a 900 by 600 dialog give
            // offsets 90 and 660.
            canvas.drawColor(0x66000000);
            canvas.translate((decor.getWidth() - over.getWidth()) / 2f, (decor.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
