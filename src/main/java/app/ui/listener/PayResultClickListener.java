package app.ui.listener;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.home.activity.PayResultActivity;
import com.lorvovex.app.ui.home.bean.WechatPayBean;
import com.lorvovex.app.ui.mine.activity.WebActivity;

import app.identifier.oaid.PayTaskRunnable;
import app.identifier.oaid.ResultHolder;
import app.identifier.oaid.WechatPayLauncher;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

/**
 * Buttons on the pay result screen, chosen by the type given at construction.
 */
public final class PayResultClickListener implements View.OnClickListener {
    // 0: main action (view order or pay again), otherwise: back to home
    public final int type;
    public final PayResultActivity activity;

    public PayResultClickListener(PayResultActivity payResultActivity, int i) {
        this.type = i;
        this.activity = payResultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PayResultActivity payResultActivity = this.activity;
                Intrinsics.checkNotNullParameter(payResultActivity, "this$0");
                String str = "";
                // On failure the main action retries payment by the original pay way; on success
                // it opens the order page.
                if (!payResultActivity.paySuccess) {
                    int intExtra = payResultActivity.getIntent().getIntExtra("pay_way", 0);
                    // Pay ways other than 0 (Alipay) and 1 (WeChat) do nothing.
                    if (intExtra != 0) {
                        if (intExtra == 1) {
                            WechatPayLauncher.launchWechatPay(payResultActivity,
                                    (WechatPayBean.Data) (Build.VERSION.SDK_INT >= 33 ? payResultActivity.getIntent().getParcelableExtra("wechat_data", WechatPayBean.Data.class)
                                    : payResultActivity.getIntent().getParcelableExtra("wechat_data")));
                            return;
                        }
                        return;
                    }
                    String stringExtra3 = payResultActivity.getIntent().getStringExtra("order_info");
                    if (stringExtra3 != null) {
                        str = stringExtra3;
                    }
                    // Alipay payment runs on its own thread with the stored order info; a missing
                    // extra becomes an empty string.
                    new Thread(new PayTaskRunnable(payResultActivity, str, new PayCallback(payResultActivity, 1), 0)).start();
                    return;
                }
                Intent putExtra = new Intent(payResultActivity, WebActivity.class).putExtra("html_tag", 4);
                String stringExtra4 = payResultActivity.getIntent().getStringExtra("order_id");
                if (stringExtra4 != null) {
                    str = stringExtra4;
                }
                // A missing order id is sent as an empty html_param.
                payResultActivity.startActivity(putExtra.putExtra("html_param", str));
                payResultActivity.finish();
                return;
            default:
                PayResultActivity payResultActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(payResultActivity2, "this$0");
                // Event 102 is posted before returning to the main screen so listeners can react
                // to leaving the result page.
                EventBus.getDefault().post(new ResultHolder(102));
                payResultActivity2.startActivity(new Intent(payResultActivity2, MainActivity.class));
                payResultActivity2.finish();
                return;
        }
    }
}
