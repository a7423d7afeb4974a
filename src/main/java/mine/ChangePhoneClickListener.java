/*
 * Handles clicks on the change-phone screen. Mode 0 closes the screen, and any other mode reads
 * the typed number and opens VerificationCodeActivity with it.
 */
package mine;

import android.content.Intent;
import android.view.View;

import com.lorvovex.app.ui.mine.activity.ChangePhoneActivity;
import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;

public final class ChangePhoneClickListener implements View.OnClickListener {

    public final int mode;
    public final ChangePhoneActivity activity;

    public ChangePhoneClickListener(ChangePhoneActivity activity, int mode) {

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

            ChangePhoneActivity changePhoneActivity = activity;

            String phoneText = changePhoneActivity.binding.phoneInput.getText().toString();
            // The next screen gets this screen's enterType plus one, so an enterType of 2 is
            // forwarded as 3. The number is passed under "mobile" exactly as typed.
            int nextEnterType = changePhoneActivity.enterType + 1;
            changePhoneActivity.startActivity(new Intent(changePhoneActivity, VerificationCodeActivity.class).putExtra("enter_type", nextEnterType).putExtra("mobile", phoneText));
            // The screen finishes after the next one starts, so it is not left on the back stack.
            changePhoneActivity.finish();
            return;
        }
        }
    }
}
