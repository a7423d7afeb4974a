/*
 * Countdown callback that drives the resend control on the verification screen. Each tick writes
 * the remaining whole seconds into the resend text and keeps the control disabled; finishing
 * restores the resend label and enables it again. The activity's codeSent flag records the state,
 * so disabling and enabling each happen once per countdown.
 */
package mine;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import app.util.CountdownCallback;
import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;

// 验证码重发倒计时回调
public final class VerificationCountdownListener implements CountdownCallback {
    public final VerificationCodeActivity activity;

    public VerificationCountdownListener(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(Long millisUntilFinished) {
        // Integer division drops the fraction, for example 59999 ms becomes "59s".
        String secondsLeft = millisUntilFinished / 1000 + "s";
        activity.secondsLeft = secondsLeft;
        // The seconds string fills the single placeholder in the resend_code_tips format string.
        activity.binding.resendText.setText(String.format(App.getContext().getResources().
                getString(R.string.resend_code_tips), activity.secondsLeft));
        // Only the first tick of a countdown sets the flag and disables the control.
        if (!activity.codeSent) {
            activity.codeSent = true;
            activity.binding.resendText.setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        activity.binding.resendText.setText(R.string.resend_tips);
        // The control is re-enabled only if a countdown had set the flag.
        if (activity.codeSent) {
            activity.codeSent = false;
            activity.binding.resendText.setEnabled(true);
        }
    }
}
