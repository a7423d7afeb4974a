/*
 * Handles clicks on the complaint list screen by mode. Mode 0 shows a centred popup with the
 * service phone number and working hours. Mode 1 opens ComplaintSubmitActivity unless the list is
 * busy, and any other mode dismisses the popup. The popup is built once into the activity's
 * popupWindow field and reused. Its call button gets a BannerItemClickListener with mode 11 and
 * the number, and its other button gets this listener with mode 2.
 */
package mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvovex.app.databinding.PopTipsBinding;
import com.lorvovex.app.ui.mine.activity.ComplaintActivity;
import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.ui.listener.PopupDismissListener;
import app.click.BannerItemClickListener;
import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.DateUtil;

/**
 * 投诉 view点击事件
 */
public final class ComplaintClickListener implements View.OnClickListener {

    public final int mode;
    public final ComplaintActivity activity;

    public ComplaintClickListener(ComplaintActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
        case 0: {

            ComplaintActivity complaintActivity = activity;

            if (complaintActivity.popupWindow == null) {
                PopTipsBinding binding = PopTipsBinding.inflate(LayoutInflater.from(complaintActivity), new ConstraintLayout(complaintActivity));

                binding.fifthTipText.setText("拨打客服电话");
                // Both values come from DateUtil.getString with "" as the fallback. If nothing is
                // stored, the number shows as empty and the hours line reads "（服务时间：）".
                String serviceTel = DateUtil.getString("serviceTel", "");
                binding.thirdTipText.setText(serviceTel);
                binding.thirdTipText.setTextColor(ColorUtil.getColor(2131099684));
                String serviceWorkTime = "（服务时间：" + DateUtil.getString("serviceWorkTime", "") + "）";
                binding.fourthTipText.setText(serviceWorkTime);
                binding.fourthTipText.setVisibility(View.VISIBLE);

                // The call button keeps the number read when the popup was first built. Because
                // the popup is reused, a later change to the stored value is not picked up here.
                binding.secondTipText.setOnClickListener(new BannerItemClickListener(11, complaintActivity, serviceTel));
                binding.firstTipText.setOnClickListener(new ComplaintClickListener(complaintActivity, 2));

                // create pop-up window
                complaintActivity.popupWindow = new PopupWindow(binding.rootLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                complaintActivity.popupWindow.setOutsideTouchable(true);
                PopupWindow popupWindow = complaintActivity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.setAnimationStyle(2131951953);
                }
                if (popupWindow != null) {
                    popupWindow.setOnDismissListener(new PopupDismissListener(complaintActivity, 4));
                }

            }

            PopupWindow popupWindow = complaintActivity.popupWindow;
            if (popupWindow != null) {
                popupWindow.showAtLocation(complaintActivity.binding.contentLayout, Gravity.CENTER, 0, 0);
            }
            // Dims the window behind the popup to 0.6 alpha on every mode-0 click.
            complaintActivity.setWindowAlpha(0.6f);
            return;
        }
        case 1: {

            ComplaintActivity complaintActivity = activity;

            // Navigation is blocked while the refresh layout is Refreshing or Loading, so a tap
            // during pull-to-refresh or load-more is ignored. Any other state, such as None, lets
            // the submit screen open.
            RefreshState refreshState = complaintActivity.binding.refreshLayout.getState();
            boolean isBusy = true;
            boolean isRefresh = refreshState == RefreshState.Refreshing;
            if (!isRefresh) {
                if (refreshState != RefreshState.Loading)
                    isBusy = false;
            }
            if (!isBusy) {
                complaintActivity.startActivity(new Intent(complaintActivity, ComplaintSubmitActivity.class));
            }
            return;
        }
        // Mode 2, from the popup's cancel button, and any unmatched mode only dismiss the popup.
        default: {

            PopupWindow popupWindow = activity.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return;
        }
        }
    }
}
