package com.lorvovex.app.complaints;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.identifier.oaid.IdentifierHelper;
import app.ui.event.EventMessage;

import com.lorvovex.app.TestServer;
import com.lorvovex.app.api.ApiService;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.stubserver.StubServer;
import com.luck.picture.lib.utils.DoubleUtils;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * What the tests of this area share: a user logged in on the stand-in server (as the login
 * screen would leave it), the events the screens post, and finding a shown text.
 */
public final class Session {

    /**
     * Every code posted since listen(), in order of posting. Nothing clears it, so a test sees the
     * codes from all of its steps.
     */
    final List<Integer> events = new ArrayList<>();

    static ApiService api() {
        return HttpUtil.getInstance().getApiService();
    }

    /** Logs phone in as the login does; the screens may start. */
    static void login(StubServer server, String phone) {
        IdentifierHelper.getInstance().type = 0;
        TestServer.logIn(phone);
    }

    /**
     * Pair with stop(). EventBus refuses to register the same subscriber twice, and a subscriber
     * left registered keeps collecting codes from later tests.
     */
    Session listen() {
        EventBus.getDefault().register(this);
        return this;
    }

    void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event.code);
    }

    /** Like TestServer.waitFor, but the main looper's clock moves on too, so animations and delays end. */
    static void await(BooleanSupplier condition) {
        // The ten seconds are wall time. Each pass moves the looper's clock 50 ms, so the screen's
        // own clock can run far ahead of it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * PictureSelector ignores a click within 600 ms of its last one, kept in a static across the
     * tests (each of which starts its clock anew): the next click counts.
     */
    static void pickerReady() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Half of Long.MIN_VALUE is about -4.6e18, so a current time minus it stays below
            // Long.MAX_VALUE. Long.MIN_VALUE itself would wrap negative.
            last.set(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth first, with children in order. The first view whose whole text equals text wins, and
     * null is returned when none does.
     */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
