/*
 * Receives the order-detail response for the confirm-order screen, closes its loading dialog and,
 * when ResultCodeCheck accepts the code, copies the order record's fields into the activity's
 * binding. Errors close the same dialog and show the message as a toast. When the activity's
 * enterType is 1, the order status also sets the status text, the icon and which payment panels
 * show. For an unpaid order it computes a close time from the creation time and shows the
 * remaining time.
 */
package app.presenter;

import android.view.View;

import com.lorvovex.app.api.BaseRxObserver;
import com.lorvovex.app.api.ResultEntity;
import com.lorvovex.app.app.App;
import com.lorvovex.app.ui.home.activity.ConfirmOrderActivity;
import com.lorvovex.app.ui.mine.bean.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.util.ToastUtil;

public final class OrderInfoObserver extends BaseRxObserver {
    public final ConfirmOrderActivity activity;

    public OrderInfoObserver(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorImpl(String msg) {
        // The dialog is dismissed first here, as in onNextImpl, so it closes whether the call
        // fails or succeeds.
        this.activity.dismissDialog();
        ToastUtil.show(msg);
    }

    @Override
    public final void onNextImpl(Object obj) {
        String unpaidLabel = "待支付";
        ResultEntity resultEntity = (ResultEntity) obj;
        Intrinsics.checkNotNullParameter(resultEntity, "resultEntity");
        ConfirmOrderActivity confirmOrderActivity = this.activity;
        // The dialog is closed before the code check, so it goes away even when checkCode rejects
        // the response and nothing else is filled in.
        confirmOrderActivity.dismissDialog();
        if (com.lorvovex.app.api.ResultCodeCheck.checkCode(App.getContext(), resultEntity.getCode(),
                resultEntity.getMsg())) {
            Object data = resultEntity.getData();
            Intrinsics.checkNotNullExpressionValue(data, "resultEntity.data");
            // The data is cast straight to OrderBean.Record; a payload of another type throws
            // ClassCastException here.
            OrderBean.Record record = (OrderBean.Record) data;
            confirmOrderActivity.binding.tvStudioName.setText(record.getStudioName());
            confirmOrderActivity.binding.tvOrderNo.setText(record.getOrderNo());
            confirmOrderActivity.binding.tvCreateTime.setText(record.getCreateTime());
            confirmOrderActivity.binding.tvGoodsName.setText(record.getGoodsName());
            confirmOrderActivity.binding.tvOrderAmount.setText(record.getOrderAmount());
            // The actual payment appears three times: twice with a ￥ prefix and once as the bare
            // value in tvPayAmount.
            confirmOrderActivity.binding.tvActualPayment.setText("￥" + record.getActualPayment());
            confirmOrderActivity.binding.tvBottomPayment.setText("￥" + record.getActualPayment());
            confirmOrderActivity.binding.tvPayAmount.setText(record.getActualPayment());
            // Status handling runs only for enterType 1; for other entry types the fields above
            // are all that change.
            if (confirmOrderActivity.enterType == 1) {
                String orderStatus = record.getOrderStatus();
                if (orderStatus != null) {
                    // Each hash test is paired with an equals call on the same branch, so a status
                    // matches only when the whole string equals CANCEL, WAIT_PAY or SUCCESS. Any
                    // other status, or a null one, returns with the status views untouched.
                    int hashCode = orderStatus.hashCode();
                    if (hashCode != -1149187101) {
                        if (hashCode != 1029253822) {
                            if (hashCode == 1980572282 && orderStatus.equals("CANCEL")) {
                                confirmOrderActivity.binding.tvOrderStatus.setText("已关闭");
                                confirmOrderActivity.binding.ivOrderStatus.setImageResource(2131230942);
                                confirmOrderActivity.binding.layoutPay.setVisibility(View.GONE);
                            } else {
                                return;
                            }
                        } else if (orderStatus.equals("WAIT_PAY")) {
                            confirmOrderActivity.binding.tvOrderStatus.setText(unpaidLabel);
                            // A null creation time is replaced by an empty string before parsing.
                            // 900000 ms is 15 × 60 × 1000, so an order created at 10:00:00 gets a
                            // close time of 10:15:00, formatted back in the same yyyy-MM-dd
                            // HH:mm:ss pattern.
                            String createTime = record.getCreateTime();
                            // an unpaid order closes 15 minutes after it was created
                            String closeTime = DateUtil.formatMillis(DateUtil.parseMillis(createTime == null ? "" : createTime) + 900000, "yyyy-MM-dd HH:mm:ss");
                            // The current time is formatted in the same pattern so timeDiff
                            // compares two strings of one shape; element 2 of the returned array
                            // is the number placed in front of the tip text.
                            long[] diff = DateUtil.timeDiff(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis())), closeTime);
                            confirmOrderActivity.binding.tvCloseTip.setText(diff[2] + "分钟后关闭订单");
                            confirmOrderActivity.binding.tvCloseTip.setVisibility(View.VISIBLE);
                            confirmOrderActivity.binding.ivOrderStatus.setImageResource(2131230941);
                            // Only the unpaid branch shows the pay layout and hides
                            // layoutPaidInfo; CANCEL and SUCCESS hide layoutPay and leave
                            // layoutPaidInfo as it was.
                            confirmOrderActivity.binding.layoutPay.setVisibility(View.VISIBLE);
                            confirmOrderActivity.binding.layoutPaidInfo.setVisibility(View.GONE);
                        } else {
                            return;
                        }
                    } else if (orderStatus.equals("SUCCESS")) {
                        confirmOrderActivity.binding.tvOrderStatus.setText("已支付");
                        confirmOrderActivity.binding.ivOrderStatus.setImageResource(2131230940);
                        confirmOrderActivity.binding.layoutPay.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
