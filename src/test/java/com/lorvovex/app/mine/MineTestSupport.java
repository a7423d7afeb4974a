package com.lorvovex.app.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lorvovex.app.MainScreen;
import com.lorvovex.app.api.ApiService;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.databinding.FragmentMineBinding;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.mine.MineFragment;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.identifier.oaid.IdentifierHelper;

/** Shared steps of the mine tests: the app past its start screen, and a user logged in. */
final class MineTestSupport {

    static final String PHONE = "13800001234";

    private MineTestSupport() {
    }

    /** As after the start screen: screens open normally instead of returning to it. */
    static void appStarted() {
        IdentifierHelper.getInstance().type = 0;
    }

    /** Logs PHONE in through the server (SMS code, then login) and keeps the token as the app does. */
    static String logIn(StubServer server) {
        ApiService api = HttpUtil.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", PHONE);
        api.getSmsCode(params).blockingFirst();
        params.put("code", server.lastSmsCode(PHONE));
        String token = api.login(params).blockingFirst().getData().getToken();
        DateUtil.putString("token", token);
        return token;
    }

    static ActivityController<MainActivity> main;

    /** Opens the app on the mine tab, taps one of its items and opens the screen that starts. */
    static <T extends Activity> T fromMineTab(Class<T> screen, Function<FragmentMineBinding, View> item) {
        main = MainScreen.open(2);
        item.apply(MainScreen.tab(main.get(), MineFragment.class).binding).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    static void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
    }
}
