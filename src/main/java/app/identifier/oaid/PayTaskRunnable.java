package app.identifier.oaid;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import com.alipay.sdk.app.PayTask;

import handler.PayResultHandler;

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

        // The type decides how target, call and payload are cast, so they must be built in the
        // matching order.
        switch (this.type) {
            case 0: {
                Activity activity = (Activity) this.target;
                String orderInfo = (String) this.call;
                PayResultCallback onPayResult = (PayResultCallback) this.payload;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(orderInfo, "$orderInfo");
                Intrinsics.checkNotNullParameter(onPayResult, "$onPayResult");
                // payV2 blocks until payment ends, so this must run off the main thread; the
                // result is posted to the main looper.
                Map<String, String> payResultMap = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                // The handler must recognize code 1024 as a pay result.
                msg.what = 1024;
                msg.obj = payResultMap;
                Looper mainLooper = Looper.getMainLooper();
                new PayResultHandler(onPayResult, mainLooper, 1).sendMessage(msg);
                return;
            }
        }
    }
}
