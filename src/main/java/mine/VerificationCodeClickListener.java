/*
 * Click listener for the verification code screen: index 0 closes the screen, and any other index
 * hides the tips view and asks the activity to send the SMS code again.
 */
package mine;

import android.view.View;

import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;

// 验证码的点击监听器
public final class VerificationCodeClickListener implements View.OnClickListener {
    public final int index;
    public final VerificationCodeActivity activity;

    public VerificationCodeClickListener(VerificationCodeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                // The tips view is hidden before the new code is requested.
                activity.binding.tipsView.setVisibility(View.GONE);
                activity.sendSmsCode();
                break;
            }
        }
    }
}
