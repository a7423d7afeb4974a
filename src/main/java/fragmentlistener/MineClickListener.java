/*
 * One listener class serves every clickable view of the mine tab, and the index given at
 * construction picks the action. Index 7 builds the customer-service popup and stores it in the
 * fragment. It then wires the popup's two buttons to new listeners with indices 8 and 9, which
 * rely on that stored popup. Indices without a case fall through to the fragment's own onClick.
 */
package fragmentlistener;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvovex.app.databinding.PopTipsBinding;
import com.lorvovex.app.ui.mine.MineFragment;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.ui.mine.activity.MyOrderActivity;
import com.lorvovex.app.ui.mine.activity.SettingsActivity;

import app.identifier.oaid.PictureCompressor;
import app.ui.listener.PopupDismissListener;
import com.lorvovex.app.util.ColorUtil;

/**
 * Clicks of the mine tab: 0, 1, 3, 4, 5 go to the fragment's onClick; 2 settings, 6 the contracts
 * list, 7 the customer-service popup, whose confirm (8) dials and cancel (9) closes it.
 */
public final class MineClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int index;

    public MineClickListener(MineFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        MineFragment fragment = this.fragment;
        switch (this.index) {
            case 2:
                fragment.startActivity(new Intent(fragment.getContext(), SettingsActivity.class));
                return;
            case 6:
                // The contracts belong to a user, so a logged-out click goes to login first.
                fragment.startActivity(new Intent(fragment.getContext(),
                        PictureCompressor.isLoggedIn() ? MyOrderActivity.class : LoginActivity.class));
                return;
            case 7: {
                // The new ConstraintLayout serves only as the parent for inflation; the popup
                // shows binding.rootLayout, not that layout.
                PopTipsBinding binding = PopTipsBinding.inflate(LayoutInflater.from(fragment.getContext()), new ConstraintLayout(fragment.requireContext()));
                binding.fifthTipText.setText("拨打客服电话");
                // The phone number and service hours come from fields held by the fragment, and
                // this number is the one index 8 dials.
                binding.thirdTipText.setText(fragment.serviceTel);
                binding.thirdTipText.setTextColor(ColorUtil.getColor(2131099684));
                binding.fourthTipText.setText("（服务时间：" + fragment.serviceWorkTime + "）");
                binding.fourthTipText.setVisibility(View.VISIBLE);
                binding.secondTipText.setOnClickListener(new MineClickListener(fragment, 8));
                binding.firstTipText.setOnClickListener(new MineClickListener(fragment, 9));
                // Focusable (last argument true) and outside-touchable, so a tap outside the popup
                // closes it and the dismiss listener runs.
                fragment.popupWindow = new PopupWindow(binding.rootLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                fragment.popupWindow.setOutsideTouchable(true);
                fragment.popupWindow.setAnimationStyle(2131951953);
                fragment.popupWindow.setOnDismissListener(new PopupDismissListener(fragment, 2));
                fragment.popupWindow.showAtLocation(fragment.binding.getRoot(), Gravity.CENTER, 0, 0);
                // Dims the screen behind the popup to 0.6 alpha while it shows.
                fragment.setWindowAlpha(0.6f);
                return;
            }
            case 8:
                // Closes the popup before leaving for the dialer. ACTION_DIAL only fills in the
                // number, so no call permission is needed.
                fragment.popupWindow.dismiss();
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.serviceTel)));
                return;
            case 9:
                fragment.popupWindow.dismiss();
                return;
            default:
                fragment.onClick(v);
                return;
        }
    }
}
