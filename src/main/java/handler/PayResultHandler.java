package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.ui.pay.PayResultCallback;

import java.util.Map;

/**
 * Hands a pay result (message 1024, obj = the Alipay result map) from the pay thread to the callback
 * on the looper it was made with.
 */
public final class PayResultHandler extends Handler {
    public final int type;
    public final PayResultCallback callback;

    public PayResultHandler(PayResultCallback callback, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(@NonNull Message msg) {
        // Other message codes are ignored. obj must be a Map of String to String; the generic part
        // of the cast is unchecked.
        if (msg.what == 1024) {
            callback.onPayResult((Map<String, String>) msg.obj);
        }
    }
}
