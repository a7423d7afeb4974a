/*
 * Mode 0 hides the login screen's agreement tip once the agreement box becomes checked, and other
 * modes ignore the change.
 */
package mine;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.lorvovex.app.ui.mine.activity.LoginActivity;

/**
 *
 * 登陆
 */
public final class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {

/**
 * Mode 0 drives the login agreement tip; other modes do nothing.
 */
public final int mode;
/**
 * The target is typed as KeyEvent.Callback, but mode 0 casts it to LoginActivity, so a mode-0
 * listener must be given that activity.
 */
public final KeyEvent.Callback target;

public LoginCheckedListener(KeyEvent.Callback target, int mode) {

        this.mode = mode;
        this.target = target;

        }

@Override
public final void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        switch (this.mode) {
        case 0: {



        LoginActivity loginActivity = (LoginActivity) target;


        // Unchecking the box leaves the tip as it is. LoginClickListener is the code that shows it
        // again.
        if (checked) {
        loginActivity.binding.agreementTip.setVisibility(View.INVISIBLE);
        }


        return;
        }
        default: {

        return;
        }
        }
    }
}
