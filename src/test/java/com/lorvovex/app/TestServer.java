package com.lorvovex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvovex.app.api.ApiService;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.ui.bean.LoginBean;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.stubserver.StubServer;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The stand-in backend on the port of the app's base_url, started once per test JVM and reset for
 * each test; a user logged in on it; and a bounded wait that runs the main looper until a
 * condition holds.
 */
public final class TestServer {

    private static StubServer server;
    private static FileChannel portLock;

    private TestServer() {
    }

    /**
     * Only the first call in a JVM takes the port lock and starts the server. Every call resets
     * the server, so each test begins with no users, codes or recorded requests.
     */
    public static synchronized StubServer start() {
        if (server == null) {
            // test runs of other checkouts on this machine take the same port: wait for them
            try {
                // The channel is kept in a static field so the lock stays held until the JVM
                // exits.
                portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "lorvovex-stub-18080.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                // This blocks until another process holding the lock releases it. A failure here
                // fails the calling test.
                portLock.lock();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            server = StubServer.start(18080);
        }
        server.reset();
        return server;
    }

    /** A new server on the same port, after a test stopped it. */
    public static synchronized void restart() {
        // Does not reset the server or take the lock again, so start() must have run first in this
        // JVM.
        server = StubServer.start(18080);
    }

    /** Logs phone in by SMS code and keeps token and mobile as the login screen does. */
    public static void logIn(String phone) {
        ApiService api = HttpUtil.getInstance().getApiService();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        api.getSmsCode(params).blockingFirst();
        params.put("code", server.lastSmsCode(phone));
        LoginBean bean = api.login(params).blockingFirst().getData();
        DateUtil.putString("token", bean.getToken());
        DateUtil.putString("mobile", phone);
    }

    /**
     * Polls every 20 ms for up to 10 s. Each round idles the main looper so main-thread callbacks
     * get to run. The final idle runs whatever was posted after the condition came true.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
