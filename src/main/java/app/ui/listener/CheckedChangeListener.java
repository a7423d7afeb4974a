/*
 * Reacts to radio selections on two screens. On the confirm-order screen it records the chosen
 * payment method and updates the payment summary views; on the complaint screen it stores the
 * chosen complaint type as a string.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.lorvovex.app.R;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity;
import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    // 0: payment choice on the confirm order screen, otherwise: complaint type
    public final int type;
    public final BaseActivity activity;

    /**
     * activity must be a ConfirmOrderActivity when type is 0 and a ComplaintSubmitActivity
     * otherwise, matching the casts in onCheckedChanged.
     */
    public CheckedChangeListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String complaintType;
        switch (this.type) {
            case 0:
                ConfirmOrderActivity confirmOrderActivity = (ConfirmOrderActivity) this.activity;
                Intrinsics.checkNotNullParameter(confirmOrderActivity, "this$0");
                // payWay becomes 0 for the Alipay button and 1 for the WeChat one; any other
                // checked id leaves payWay and the pay-way text as they were.
                if (checkedId == R.id.rbAliPay) {
                    confirmOrderActivity.payWay = 0;
                    confirmOrderActivity.binding.tvPayWay.setVisibility(View.VISIBLE);
                    confirmOrderActivity.binding.ivPayWay.setImageResource(2131230896);
                    confirmOrderActivity.binding.tvPayWay.setText("支付宝");
                } else if (checkedId == R.id.rbWechatPay) {
                    confirmOrderActivity.payWay = 1;
                    confirmOrderActivity.binding.tvPayWay.setVisibility(View.VISIBLE);
                    confirmOrderActivity.binding.ivPayWay.setImageResource(2131230974);
                    confirmOrderActivity.binding.tvPayWay.setText("微信");
                }
                // These two steps run for every checked id, including ids that match neither
                // button, so the pay tip is hidden on any change.
                confirmOrderActivity.binding.ivPaySelect.setImageResource(2131230901);
                confirmOrderActivity.binding.layoutPayTip.setVisibility(View.GONE);
                return;
            default:
                ComplaintSubmitActivity complaintSubmitActivity = (ComplaintSubmitActivity) this.activity;
                Intrinsics.checkNotNullParameter(complaintSubmitActivity, "this$0");
                // Suggest maps to SUGGESTION and refund to REFUND. Any other id maps to OTHER,
                // including -1 when the group is cleared.
                if (checkedId == R.id.radio_suggest) {
                    complaintType = "SUGGESTION";
                } else {
                    complaintType = checkedId == R.id.radio_refund ? "REFUND" : "OTHER";
                }
                complaintSubmitActivity.type = complaintType;
                return;
        }
    }
}
