package app.ui.listener;

import com.lorvovex.app.ui.base.BaseActivity;

import app.identifier.oaid.PayResultListener;

/**
 * Holds the activity and a mode number for a pay result; it is passed mode 1 when paying again
 * from the result screen.
 */
public final class PayCallback implements PayResultListener {
    public final int type;
    public final BaseActivity activity;

    public PayCallback(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }
}
