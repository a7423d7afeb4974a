/*
 * Shows an SMS code entry screen for the phone number passed in the intent, and asks the server
 * for a code as soon as its data is set up. initData reads the extras, fills the phone line,
 * builds the countdown with its listener and then calls sendSmsCode. initView wires the back icon,
 * the resend text and the code input to listener classes that receive this activity, then focuses
 * the input. sendSmsCode posts the number on an IO thread and hands the reply to an
 * AccountObserver on the main thread, and onDestroy cancels the countdown.
 */
package com.lorvovex.app.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.lorvovex.app.R;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.databinding.ActivityVerificationCodeBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.widget.VerificationCodeEditText;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mine.VerificationCountdownListener;
import mine.VerificationCodeClickListener;
import mine.VerificationCodeInputListener;

import mvp.BasePresenter;

import com.lorvovex.app.mine.callback.AccountObserver;
import com.lorvovex.app.mine.callback.AccountPresenter;

import io.reactivex.schedulers.Schedulers;

import app.util.CountdownTimerAdapter;

public final class VerificationCodeActivity extends BaseActivity<ActivityVerificationCodeBinding, AccountPresenter> {
    public boolean codeSent;
    public CountdownTimerAdapter countDownTimer;
    public int enterType;
    /**
     * Never null: it starts empty, and initData replaces a missing extra with an empty string, so
     * the not-null check in sendSmsCode passes.
     */
    public String mobile = "";
    public String secondsLeft;

    public static final int NO_ENTER_TYPE = 0;

    @Override
    public final BasePresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public final void initData() {
        // Without an "enter_type" extra the type stays NO_ENTER_TYPE, which hides the phone line
        // below.
        enterType = getIntent().getIntExtra("enter_type", NO_ENTER_TYPE);
        String mobileExtra = getIntent().getStringExtra("mobile");
        if (mobileExtra == null) {
            mobileExtra = "";
        }
        mobile = mobileExtra;
        binding.tvPhone.setText(mobile);
        binding.tvPhone.setVisibility(enterType == NO_ENTER_TYPE ? View.GONE : View.VISIBLE);
        // The countdown is built with 60000L and gets this screen's VerificationCountdownListener
        // as its callback; onDestroy checks it for null in case this step never ran.
        countDownTimer = new CountdownTimerAdapter(60000L);
        countDownTimer.callback = new VerificationCountdownListener(this);
        // The first code request goes out only after mobile has been read, so it carries the
        // intent's number or an empty string.
        sendSmsCode();
    }

    @Override
    public final void initView() {
        // One listener class serves both taps, and the second argument tells them apart: 0 for the
        // back icon and 1 for the resend text.
        binding.ivBack.setOnClickListener(new VerificationCodeClickListener(this, 0));
        binding.resendText.setOnClickListener(new VerificationCodeClickListener(this, 1));
        binding.codeInput.setOnTextInputListener(new VerificationCodeInputListener(this));

        // Focus the code input and bring up the keyboard
        VerificationCodeEditText codeInput = binding.codeInput;
        if (codeInput != null) {
            // The focusable flags are set before requestFocus, since a view that is not focusable
            // refuses focus; SHOW_IMPLICIT then asks for the keyboard without forcing it.
            codeInput.setFocusable(true);
            codeInput.setFocusableInTouchMode(true);
            codeInput.requestFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The resend countdown ends with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflated with no parent; every required child is looked up in turn, and missingId keeps
        // the id of the one being checked for the error message.
        View inflate = getLayoutInflater().inflate(R.layout.activity_verification_code, (ViewGroup) null, false);
        int missingId = R.id.codeInput;
        VerificationCodeEditText codeInput = (VerificationCodeEditText) ViewBindings.findChildViewById(inflate, R.id.codeInput);
        if (codeInput != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.tv_mark1;
                TextView tvMark1 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_mark1);
                if (tvMark1 != null) {
                    missingId = R.id.tv_mark2;
                    TextView tvMark2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_mark2);
                    if (tvMark2 != null) {
                        missingId = R.id.tv_title;
                        // tv_title is only checked for presence; the binding constructor has no
                        // slot for it.
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                            missingId = R.id.tv_phone;
                            TextView tvPhone = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_phone);
                            if (tvPhone != null) {
                                // The root is cast to ConstraintLayout, so a layout with any other
                                // root type fails here with a ClassCastException.
                                return new ActivityVerificationCodeBinding((ConstraintLayout) inflate, codeInput, ivBack, tvMark1, tvMark2, tvPhone);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the id left in missingId
        // into its resource name, so a missing tv_phone is reported by that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final void sendSmsCode() {
        // The dialog is shown with a null argument and the code input is cleared, so each request
        // starts from an empty field.
        showMessageDialog(null);
        this.binding.codeInput.setText("");

        AccountPresenter accountPresenter = (AccountPresenter) this.presenter;
        String mobile = this.mobile;
        Intrinsics.checkNotNullParameter(mobile, "phone");
        // The request body is a single-entry map, for example {phone=} when the intent carried no
        // number.
        HashMap<String, Object> params = MapsKt.hashMapOf(new Pair<>("phone", mobile));
        // The call runs on the IO scheduler and its result arrives on the main thread; the stream
        // passes through the presenter's bindLifecycle transformer, and the observer is given the
        // presenter and the int 1.
        HttpUtil.getInstance().getApiService().getSmsCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(accountPresenter.bindLifecycle())
                .subscribe(new AccountObserver(accountPresenter, 1));
    }

    @Override
    public final void init() {
        setTransparentStatusBar();
        setLightStatusBar();
    }
}
