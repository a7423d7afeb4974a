package vivo;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Reloads vivo's OAID when its provider reports a change.
 */
public final class VivoIdObserver extends ContentObserver {
    public final int type;

    public VivoIdObserver(Handler handler, int type) {
        super(handler);
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Queries the provider again on every change, passing null as the package name.
        VivoIdentifier.load(type, null);
    }
}
