/*
 * Hands the binder from a service connection callback to a thread waiting for it, through a queue
 * that holds at most one binder.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A service connection whose binder the caller waits for.
 */
public final class ServiceConnector implements ServiceConnection {
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    public ServiceConnector() {
    }

    public ServiceConnector(Object unused) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // offer doesn't block: if a binder is already waiting, a second one is dropped.
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public IBinder getBinder() throws InterruptedException {
        // Waits up to 3 seconds and returns null if no binder has arrived. Calling it on the
        // thread that delivers onServiceConnected leaves the wait unanswered.
        return binders.poll(3, TimeUnit.SECONDS);
    }
}
