package com.lorvovex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.StartActivity;
import com.lorvovex.app.util.DateUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen as the app opens it (the launcher's start screen, privacy already agreed), a tab
 * of it, and what a screen shows.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Starts the app through its launcher and taps the bottom tab at position. */
    public static ActivityController<MainActivity> open(int tab) {
        // a new process: no sticky event nor subscriber of an earlier test's screens
        try {
            // This is EventBus's private singleton field. If a library change renames it, the test
            // fails here with an AssertionError.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Stored before the start screen is built, so the privacy dialog never blocks the run.
        DateUtil.prefs().edit().putBoolean("agree_privacy_policy", true).apply();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen finishes after it has started MainActivity, so the next started intent
        // is the main screen.
        TestServer.waitFor(start::isFinishing);
        Intent main = shadowOf(start).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // the start's ad, when its image came in already, shows for its three seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // getTabAt returns null for a position past the last tab, and select would then throw.
        controller.get().binding.tabLayout.getTabAt(tab).select();
        return controller;
    }

    /** The main screen's tab fragment of this type. */
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Idling first lets pending fragment transactions commit before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElseThrow(AssertionError::new);
    }

    /** The texts a view shows, after a layout pass. */
    public static List<String> texts(View view) {
        View root = view.getRootView();
        // A fixed 1080x1920 pass gives the views sizes even though the test never draws them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Skips an invisible or gone view together with all its children. Empty texts are left out.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Pulls the layout down (mRefreshListener) or up (mLoadMoreListener), as a finger would. */
    public static void pull(SmartRefreshLayout layout, String listenerField) throws Exception {
        // Reads SmartRefreshLayout's private field. Any name other than mRefreshListener is
        // treated as the load-more listener.
        Field field = SmartRefreshLayout.class.getDeclaredField(listenerField);
        field.setAccessible(true);
        Object listener = field.get(layout);
        if (listenerField.equals("mRefreshListener")) {
            ((OnRefreshListener) listener).onRefresh(layout);
        } else {
            ((OnLoadMoreListener) listener).onLoadMore(layout);
        }
    }
}
