package com.lorvovex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvovex.stubserver.StubServer;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

/**
 * The stand-in backend on the port of the app's base_url, started once per test JVM and reset for
 * each test; and a bounded wait that runs the main looper until a condition holds.
 */
public final class TestServer {

    private static StubServer server;
    private static FileChannel portLock;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            // test runs of other checkouts on this machine take the same port: wait for them
            try {
                portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "lorvovex-stub-18080.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE);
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
        server = StubServer.start(18080);
    }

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
