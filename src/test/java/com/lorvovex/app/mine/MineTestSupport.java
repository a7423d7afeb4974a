package com.lorvovex.app.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvovex.app.R;
import com.lorvovex.app.api.ApiService;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.ui.mine.MineFragment;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import java.util.HashMap;
import java.util.Map;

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

    /** Hosts the mine tab the way MainActivity's third tab does. */
    public static class Host extends AppCompatActivity {
        MineFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            fragment = new MineFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
