/*
 * Runs one of three jobs, chosen by type, over four untyped slots. Type 0 runs an Alipay payV2
 * request for an order string and hands the result map to a handler on the main looper. Type 1
 * delivers an HTTP response to a ResponseCallback, or a "Canceled" failure if the call was
 * cancelled. Any other type reports the payload to the callback as a Throwable failure.
 */
package app.ui.pay;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import com.alipay.sdk.app.PayTask;

import handler.PayResultHandler;

import http.AsyncCall;
import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;

import java.io.IOException;
import java.util.Map;

public final class PayTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object call;
    public final Object payload;

    public PayTaskRunnable(Object target, Object call, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.call = call;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0: {
                Activity activity = (Activity) this.target;
                String orderInfo = (String) this.call;
                PayResultCallback onPayResult = (PayResultCallback) this.payload;
                // Fails fast on a null slot before any payment request is made.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(orderInfo, "$orderInfo");
                Intrinsics.checkNotNullParameter(onPayResult, "$onPayResult");
                Map<String, String> payResultMap = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1024;
                msg.obj = payResultMap;
                Looper mainLooper = Looper.getMainLooper();
                // The handler is bound to the main looper, so the result reaches onPayResult on
                // the main thread whichever thread runs this task.
                new PayResultHandler(onPayResult, mainLooper, 1).sendMessage(msg);
                return;
            }
            case 1: {
                AsyncCall asyncCall = (AsyncCall) this.target;
                ResponseCallback callback = (ResponseCallback) this.call;
                HttpResponse response = (HttpResponse) this.payload;
                HttpCall httpCall = (HttpCall) asyncCall.call;
                // Cancellation is checked at delivery time, so a call cancelled after its response
                // arrived still reports IOException("Canceled") and never reaches onResponse.
                if (httpCall.cancelState.isCanceled()) {
                    callback.onFailure(httpCall, new IOException("Canceled"));
                } else {
                    callback.onResponse(httpCall, response);
                }
                return;
            }
            // The payload must be a Throwable here; it is passed on without any cancellation
            // check.
            default:
                ((ResponseCallback) this.call).onFailure((HttpCall) ((AsyncCall) this.target).call, (Throwable) this.payload);
                return;
        }
    }
}
