/*
 * Handles clicks on the settings screen, with the index given at construction choosing the action.
 * Index 0 opens user settings, 1 opens the agreement screen, 2 shows a logout confirmation popup,
 * and 3 and 4 are that popup's confirm and cancel buttons. The popup is built once, stored in the
 * activity's popupWindow field and reused, and its buttons get new instances of this same class.
 * Confirming dismisses the popup, calls DateUtil.clear(), posts an EventBus event, opens the login
 * screen and finishes settings.
 */
package mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.lorvovex.app.databinding.ActivitySettingsBinding;
import com.lorvovex.app.databinding.PopTipsBinding;
import app.ui.listener.PopupDismissListener;
import com.lorvovex.app.ui.mine.activity.AgreementActivity;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.ui.mine.activity.SettingsActivity;
import com.lorvovex.app.ui.mine.activity.UserSettingActivity;
import app.ui.event.EventMessage;
import com.lorvovex.app.util.DateUtil;

import org.greenrobot.eventbus.EventBus;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                activity.startActivity(new Intent(activity, UserSettingActivity.class));
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, AgreementActivity.class));
                break;
            }
            case 2: {
                // The popup is built only on the first show; later clicks reuse the cached window
                // with the listeners wired here.
                if (activity.popupWindow == null) {
                    // The new ConstraintLayout serves only as the parent for inflation; the
                    // binding's root layout is what the popup shows.
                    PopTipsBinding binding = PopTipsBinding.inflate(LayoutInflater.from(activity), new ConstraintLayout(App.getContext()));
                    binding.thirdTipText.setText("确认要退出登录吗？");
                    SettingsClickListener confirmListener = new SettingsClickListener(activity, 3);
                    binding.secondTipText.setOnClickListener(confirmListener);

                    SettingsClickListener cancelListener = new SettingsClickListener(activity, 4);
                    binding.firstTipText.setOnClickListener(cancelListener);

                    // Focusable wrap-content window; because outside touches are enabled, tapping
                    // outside dismisses it, and that runs the dismiss listener.
                    activity.popupWindow = new PopupWindow(binding.rootLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    activity.popupWindow.setOutsideTouchable(true);
                    PopupWindow popupWindow = activity.popupWindow;
                    PopupDismissListener dismissListener = new PopupDismissListener(activity, 5);
                    if (popupWindow != null) popupWindow.setAnimationStyle(R.style.style_dialog_anim_down_up);
                    if (popupWindow != null) popupWindow.setOnDismissListener(dismissListener);
                }
                PopupWindow popupWindow = activity.popupWindow;
                ActivitySettingsBinding binding = activity.binding;
                if (popupWindow != null) popupWindow.showAtLocation(binding.contentLayout, Gravity.CENTER, 0, 0);
                // The activity window is dimmed to 0.6 alpha while the popup is up; nothing in
                // this class restores it.
                activity.setWindowAlpha(0.6f);
                break;
            }
            case 3: {
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) popupWindow.dismiss();
                DateUtil.clear();
                // The event with code 104 is posted to the default EventBus before the login
                // screen opens, while this activity still exists.
                EventBus.getDefault().post(new EventMessage(104));
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            }
            // Index 4, the cancel button, and any unknown index only dismiss the popup.
            default: {
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) popupWindow.dismiss();
                break;
            }
        }
    }
}
