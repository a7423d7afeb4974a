package app.ui.listener;

import com.lorvovex.app.ui.base.BaseActivity;

import app.ui.pay.PayResultCallback;
import app.ui.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Holds the activity and a mode number for a pay result; it is passed mode 1 when paying again
 * from the result screen.
 */
public final class PayCallback implements PayResultCallback {
    public final int type;
    public final BaseActivity activity;

    public PayCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Alipay's resultStatus 9000 is a finished payment (event 8000); any other status, such as
     * 6001 for a payment the user left, is unpaid (event 8001).
     */
    @Override
    public final void onPayResult(Map<String, String> result) {
        EventBus.getDefault().post(new EventMessage("9000".equals(result.get("resultStatus")) ? 8000 : 8001));
    }
}
