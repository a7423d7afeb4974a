/*
 * CountDownTimer that ticks once a second and forwards each tick and the finish to callback.
 */
package app.util;

import android.os.CountDownTimer;

public final class CountdownTimerAdapter extends CountDownTimer {


    /**
     * Must be set before start; a tick or finish with it null throws NullPointerException.
     */
    public CountdownCallback callback;

    public CountdownTimerAdapter(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    @Override
    public final void onFinish() {
        callback.onFinish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }
}
