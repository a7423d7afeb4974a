/*
 * Builds the login screen. initView sends the close and login buttons to LoginClickListener with
 * modes 0 and 1, and the agreement checkbox to LoginCheckedListener. It also turns the agreement
 * title in the agreement text into a tappable span handled by LinkResultCallback with mode 8. init
 * makes the status bar transparent with dark text. No presenter is created and initData does
 * nothing.
 */
package com.lorvovex.app.ui.mine.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import androidx.viewbinding.ViewBinding;

import app.ui.text.LinkSpan;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ActivityLoginBinding;
import com.lorvovex.app.ui.base.BaseActivity;

import mvp.BasePresenter;

import mine.LoginCheckedListener;
import mine.LoginClickListener;

import com.lorvovex.app.util.ColorUtil;

public final class LoginActivity extends BaseActivity<ActivityLoginBinding, BasePresenter> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        binding.ivClose.setOnClickListener(new LoginClickListener(this, DEFAULT_VALUE));
        String text = "同意《示例用户协议》";
        SpannableString spannableString = new SpannableString(text);
        LinkSpan webLinkSpan = new LinkSpan(
                R.color.base_color,
                new LinkResultCallback(this, 8)
        );
        // The span starts at index 2, after the two-character verb, and ends at the text's length
        // of 10, so it covers the whole bracketed title including both brackets.
        spannableString.setSpan(webLinkSpan,2,spannableString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets taps on the text reach the span instead of being ignored.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(ColorUtil.getColor(R.color.text_color_anti));
        binding.tvAgreement.setText(spannableString);

        binding.agreementCheck.setOnCheckedChangeListener(new LoginCheckedListener(this, 0));

        binding.tvLogin.setOnClickListener(new LoginClickListener(this, 1));
    }

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void init() {
        //透明状态栏
        setTransparentStatusBar();

        //黑色字体
        setLightStatusBar();
    }
}
