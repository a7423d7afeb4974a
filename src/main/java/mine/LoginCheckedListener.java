package mine;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.lorvovex.app.databinding.ActivityLoginBinding;
import com.lorvovex.app.ui.mine.activity.LoginActivity;
import com.google.android.material.chip.Chip;

/**
 *
 * 登陆
 */
public final class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {

/**
 * Mode 0 drives the login agreement tip; every other mode forwards the change to Chip, so the
 * target type must fit the mode.
 */
public final int mode;
public final KeyEvent.Callback target;

public LoginCheckedListener(KeyEvent.Callback target, int mode) {

        this.mode = mode;
        this.target = target;

        }

@Override
public final void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        switch (this.mode) {
        case 0: {

        KeyEvent.Callback defaultValue = target;


        LoginActivity loginActivity = (LoginActivity) defaultValue;

        int defaultValueIndex = LoginActivity.DEFAULT_VALUE;

        // The tip is only hidden on check; unchecking does not show it again.
        if (checked) {
        ((ActivityLoginBinding) loginActivity.binding).agreementTip.setVisibility(View.INVISIBLE);
        }


        return;
        }
        default: {

        KeyEvent.Callback defaultValue = target;


        Chip.a((Chip) defaultValue, checkBox, checked);

        return;
        }
        }
    }
}
