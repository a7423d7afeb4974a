/*
 * Acts on a completed verification code according to the activity's enterType. Type 0 logs in with
 * the activity's mobile number and the code, and type 3 closes the account using the mobile number
 * read through DateUtil. Types 1 and 2 only navigate, to the change-phone screen with enter_type 1
 * or to the change-phone success screen, and then finish this activity. Network calls run on the
 * io scheduler, deliver on the main thread, are bound to the presenter's lifecycle and go to
 * AccountObserver.
 */
package mine;

import android.content.Intent;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.mine.callback.AccountObserver;
import com.lorvovex.app.mine.callback.AccountPresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.ui.mine.activity.ChangePhoneActivity;
import com.lorvovex.app.ui.mine.activity.ChangePhoneSuccessActivity;
import com.lorvovex.app.ui.mine.activity.VerificationCodeActivity;
import com.lorvovex.app.util.DateUtil;
import com.lorvovex.app.widget.VerificationCodeEditText;

import java.util.HashMap;

import kotlin.Pair;

// 验证码输入监听器
public final class VerificationCodeInputListener implements VerificationCodeEditText.OnTextInputListener {
    public final VerificationCodeActivity activity;

    public VerificationCodeInputListener(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Partial input is ignored; only a completed code triggers anything.
     */
    @Override
    public void onTextInputChanged(String text, int index) {
    }

    @Override
    public void onTextInputCompleted(String text) {
        int enterType = activity.enterType;
        if (enterType != 0) {
            Intent intent;
            if (enterType != 1) {
                if (enterType != 2) {
                    // Any enterType other than 0 to 3 returns here without effect.
                    if (enterType != 3) return;
                    // The activity's message dialog is shown, with a null argument, before the
                    // request starts.
                    activity.showMessageDialog(null);
                    AccountPresenter presenter = (AccountPresenter) activity.presenter;
                    String mobile = DateUtil.getString("mobile", "");
                    // The request body holds two entries, phone and code, for example
                    // {phone=stored number, code=text}.
                    HashMap params = kotlin.collections.MapsKt.hashMapOf(new Pair("phone", mobile), new Pair("code", text));
                    // Observer index 0 marks the close-account result, while the login call below
                    // uses 2.
                    HttpUtil.getInstance().getApiService().closeAccount(params).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).compose(presenter.bindLifecycle()).subscribe(new AccountObserver(presenter, 0));
                    return;
                }
                intent = new Intent(activity, ChangePhoneSuccessActivity.class);
            } else {
                // enter_type 1 is passed on to the change-phone screen.
                intent = new Intent(activity, ChangePhoneActivity.class).putExtra("enter_type", 1);
            }
            // Types 1 and 2 share this start-and-finish step.
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showMessageDialog(null);
            AccountPresenter presenter = (AccountPresenter) activity.presenter;
            // Login uses the number held by the activity, not the number stored through DateUtil.
            String phone = activity.mobile;
            HashMap params = kotlin.collections.MapsKt.hashMapOf(new Pair("phone", phone), new Pair("code", text));
            HttpUtil.getInstance().getApiService().login(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(presenter.bindLifecycle()).subscribe(new AccountObserver(presenter, 2));
        }
    }
}
