/*
 * Robolectric tests of the network side of the start: a splash ad fetched on one launch and shown
 * on the next, and the version check. The check's update dialog downloads the APK through
 * DownloadService. setUp starts the StubServer, drops the IdentifierHelper instance and any sticky
 * EventBus events, and stores privacy consent so StartActivity goes straight on to the main
 * screen. The tests wait with TestServer.waitFor for work that finishes later, such as saving the
 * ad image or the download.
 */
package com.lorvovex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.service.DownloadService;
import com.lorvovex.app.R;
import com.lorvovex.app.TestServer;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.StartActivity;
import com.lorvovex.app.ui.bean.SlideBean;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.identifier.oaid.IdentifierHelper;
import app.ui.event.EventMessage;

/**
 * The network part of the start: the splash ad fetched for the next start, and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAndUpdateTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        IdentifierHelper.instance = null;
        EventBus.getDefault().removeAllStickyEvents();
        // apply() writes to disk later, but the same preferences object returns the new value at
        // once, so the launcher already sees the consent.
        DateUtil.prefs().edit().putBoolean("agree_privacy_policy", true).apply();
    }

    /** A start through the launcher: the intent it opens the main screen with. */
    private Intent startThroughLauncher() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The started intent is read only after StartActivity has finished itself.
        TestServer.waitFor(start::isFinishing);
        return shadowOf(start).getNextStartedActivity();
    }

    /** The splash ad laid over the decor view: its image is child 0, its skip button child 1. */
    private static ViewGroup findSplash(View decor) {
        // Searches only direct children of the decor view, matched by simple class name; null
        // means no splash is laid over the screen.
        ViewGroup group = (ViewGroup) decor;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getClass().getSimpleName().equals("AdSplashView")) {
                return (ViewGroup) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theAdIsCachedOnOneStartAndShownOnTheNext_tapOpensItsPage_endPosts107() {
        Intent first = startThroughLauncher();
        SlideBean ad = first.getParcelableExtra("ad_bean");
        assertEquals("春季焕新 全场低至5折", ad.getName());
        // The first start passes the ad on to the main screen and stores its id, 3, in the
        // preferences.
        assertEquals(3, DateUtil.prefs().getInt("ad_id", 0));
        File image = new File(app.getFilesDir(), "splash_img");
        // The image is saved later, so the test waits for the file before the second start.
        TestServer.waitFor(image::exists);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, startThroughLauncher()).setup().get();
        ViewGroup splash = findSplash(main.getWindow().getDecorView());
        assertNotNull(splash);
        // While the splash is up the sticky EventMessage carries 106; once it ends, 107 replaces
        // it.
        assertEquals(106, EventBus.getDefault().getStickyEvent(EventMessage.class).code);
        // The skip button counts down from 3, matching the 3 seconds the looper is run ahead
        // below.
        assertEquals("跳过 3", ((TextView) splash.getChildAt(1)).getText().toString());

        splash.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ad.getUrl(), web.getStringExtra("html_url"));
        assertEquals(ad.getName(), web.getStringExtra("html_title"));

        // Running the main looper 3 seconds ahead lets the countdown end without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(findSplash(main.getWindow().getDecorView()));
        assertEquals(107, EventBus.getDefault().getStickyEvent(EventMessage.class).code);
    }

    @Test
    public void aHigherVersionShowsTheDialog_closeClosesIt_updateDownloadsWithProgress() {
        IdentifierHelper.getInstance();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog field stays null until the version answer is handled, hence the wait.
        TestServer.waitFor(() -> main.updateDialog != null);
        assertTrue(main.updateDialog.isShowing());
        assertEquals("v1.1.0", ((TextView) main.updateDialog.findViewById(R.id.tvVersion)).getText().toString());
        // Stripping versionType= from the query of the getAPPVersion request must leave exactly
        // android, so no other query parameter is sent.
        assertEquals("android", server.requests().stream().filter(r -> r.path().endsWith("getAPPVersion")).findFirst().get().query().replace("versionType=", ""));
        main.updateDialog.findViewById(R.id.ivClose).performClick();
        assertFalse(main.updateDialog.isShowing());

        // Closing the dialog does not keep a new MainActivity from showing it again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> again.updateDialog != null);
        again.updateButton.performClick();
        // Robolectric only records a started service, so the test takes the intent and runs
        // DownloadService itself with buildService below.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        List<Integer> progress = new ArrayList<>();
        // The listener goes on DownloadManager.instance, which the click set up. Each report
        // becomes a percent by integer division, e.g. 500 of 2000 bytes gives 25.
        DownloadManager.instance.onDownloadListeners.add(new OnDownloadListener() {
            public void start() {
            }

            public void downloading(int max, int done) {
                progress.add(done * 100 / max);
            }

            public void done(File apk) {
            }

            public void error(Throwable e) {
            }
        });
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        TestServer.waitFor(() -> !again.updateDialog.isShowing());
        // The last report must be 100, so every byte of the served APK was counted.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals("下载完成", ((TextView) again.updateButton).getText().toString());
        // The APK lands in the cache folder under a name built from the served version.
        File apk = new File(app.getCacheDir(), "dlkj_v1.1.0.apk");
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anEqualVersionShowsNothing() throws Exception {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Sets the installed version code to 2, so the served version is no longer higher.
        info.setLongVersionCode(2);
        IdentifierHelper.getInstance();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> server.requests().stream().anyMatch(r -> r.path().endsWith("getAPPVersion")));
        // A sent request does not show that its answer was handled, so the test waits one more
        // second before checking that no dialog was made.
        long end = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(main.updateDialog);
    }
}
