package app.ui.listener;

import android.widget.RadioGroup;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ActivityConfirmOrderBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity;
import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared radio-group listener for two screens; the type given at construction picks which activity
 * the stored reference is cast to, so a mismatched pair fails with a ClassCastException on the
 * first check change.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    // 0: payment choice on the confirm order screen, otherwise: complaint type
    public final int type;
    public final BaseActivity activity;

    public CheckedChangeListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str;
        switch (this.type) {
            case 0:
                ConfirmOrderActivity confirmOrderActivity = (ConfirmOrderActivity) this.activity;
                Intrinsics.checkNotNullParameter(confirmOrderActivity, "this$0");
                // Any other checked id leaves payWay and the shown pay way unchanged, but the
                // selection icon and hidden tip below still update.
                if (i == R.id.rbAliPay) {
                    confirmOrderActivity.payWay = 0;
                    ((ActivityConfirmOrderBinding) confirmOrderActivity.binding).tvPayWay.setVisibility(0);
                    ((ActivityConfirmOrderBinding) confirmOrderActivity.binding).ivPayWay.setImageResource(2131230896);
                    ((ActivityConfirmOrderBinding) confirmOrderActivity.binding).tvPayWay.setText("支付宝");
                } else if (i == R.id.rbWechatPay) {
                    confirmOrderActivity.payWay = 1;
                    ((ActivityConfirmOrderBinding) confirmOrderActivity.binding).tvPayWay.setVisibility(0);
                    ((ActivityConfirmOrderBinding) confirmOrderActivity.binding).ivPayWay.setImageResource(2131230974);
                    ((ActivityConfirmOrderBinding) confirmOrderActivity.binding).tvPayWay.setText("微信");
                }
                ((ActivityConfirmOrderBinding) confirmOrderActivity.binding).ivPaySelect.setImageResource(2131230901);
                ((ActivityConfirmOrderBinding) confirmOrderActivity.binding).layoutPayTip.setVisibility(8);
                return;
            default:
                ComplaintSubmitActivity complaintSubmitActivity = (ComplaintSubmitActivity) this.activity;
                Intrinsics.checkNotNullParameter(complaintSubmitActivity, "this$0");
                if (i == R.id.radio_suggest) {
                    str = "SUGGESTION";
                } else {
                    // Anything that is neither suggestion nor refund, including a cleared group,
                    // falls back to "OTHER".
                    str = i == R.id.radio_refund ? "REFUND" : "OTHER";
                }
                // Only the stored type changes here; nothing on screen is redrawn.
                complaintSubmitActivity.type = str;
                return;
        }
    }
}
