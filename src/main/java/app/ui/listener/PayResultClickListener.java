/*
 * Drives the two buttons of the payment result screen. After a successful payment the main button
 * opens the order page in WebActivity; otherwise it starts payment again with the method saved in
 * the intent. The other button posts an event, returns to MainActivity and closes the screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.home.activity.PayResultActivity;
import com.lorvovex.app.ui.home.bean.WechatPayBean;
import com.lorvovex.app.ui.mine.activity.WebActivity;

import app.ui.pay.PayTaskRunnable;
import app.ui.event.EventMessage;
import app.ui.pay.WechatPayLauncher;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class PayResultClickListener implements View.OnClickListener {
    // 0: main action (view order or pay again), otherwise: back to home
    public final int type;
    public final PayResultActivity activity;

    public PayResultClickListener(PayResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PayResultActivity payResultActivity = this.activity;
                Intrinsics.checkNotNullParameter(payResultActivity, "this$0");
                String value = "";
                if (!payResultActivity.paySuccess) {
                    // pay_way defaults to 0, so a missing extra takes the Alipay path; 1
                    // relaunches WeChat Pay and any other value does nothing.
                    int payWay = payResultActivity.getIntent().getIntExtra("pay_way", 0);
                    if (payWay != 0) {
                        if (payWay == 1) {
                            // From API 33 the typed getParcelableExtra overload is used; older
                            // versions use the untyped one and cast the result.
                            WechatPayLauncher.launchWechatPay(payResultActivity,
                                    (WechatPayBean.Data) (Build.VERSION.SDK_INT >= 33 ? payResultActivity.getIntent().getParcelableExtra("wechat_data", WechatPayBean.Data.class)
                                    : payResultActivity.getIntent().getParcelableExtra("wechat_data")));
                            return;
                        }
                        return;
                    }
                    String orderInfo = payResultActivity.getIntent().getStringExtra("order_info");
                    if (orderInfo != null) {
                        value = orderInfo;
                    }
                    // The Alipay task runs on a new thread with order_info, or with an empty
                    // string when that extra is missing. Its outcome comes back through
                    // PayCallback, which posts an EventBus message rather than touching this
                    // screen.
                    new Thread(new PayTaskRunnable(payResultActivity, value, new PayCallback(payResultActivity, 1), 0)).start();
                    return;
                }
                // The screen finishes once WebActivity is started, so back does not return to the
                // result page; order_id falls back to an empty string.
                Intent intent = new Intent(payResultActivity, WebActivity.class).putExtra("html_tag", 4);
                String orderId = payResultActivity.getIntent().getStringExtra("order_id");
                if (orderId != null) {
                    value = orderId;
                }
                payResultActivity.startActivity(intent.putExtra("html_param", value));
                payResultActivity.finish();
                return;
            default:
                PayResultActivity payResultActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(payResultActivity2, "this$0");
                EventBus.getDefault().post(new EventMessage(102));
                payResultActivity2.startActivity(new Intent(payResultActivity2, MainActivity.class));
                payResultActivity2.finish();
                return;
        }
    }
}
