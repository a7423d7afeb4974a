/*
 * Handles clicks on the login screen. Mode 0 closes it, and any other mode checks the number and
 * the agreement, then opens VerificationCodeActivity.
 */
package mine;

import android.content.Intent;
import android.view.View;

import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;

import com.lorvovex.app.util.ToastUtil;

public final class LoginClickListener implements View.OnClickListener {

    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
        case 0: {

            activity.finish();
            return;
        }
        default: {

            LoginActivity loginActivity = activity;
            String phoneNumber = loginActivity.binding.phoneInput.getText().toString();
            // The checks run in order. An empty number only shows a toast, and a number with the
            // agreement unchecked only shows the tip. Both must pass before the number is sent
            // under "mobile". No enter_type is passed, and this screen stays open.
            if (phoneNumber.length() == 0) {
                ToastUtil.show("请输入手机号码");
            } else if (!loginActivity.binding.agreementCheck.isChecked()) {
                loginActivity.binding.agreementTip.setVisibility(View.VISIBLE);
            } else {
                loginActivity.startActivity(new Intent(loginActivity, VerificationCodeActivity.class).putExtra("mobile", phoneNumber));
            }
            return;
        }
        }
    }
}
