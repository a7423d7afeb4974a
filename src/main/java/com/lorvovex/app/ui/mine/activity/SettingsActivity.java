/*
 * Settings menu that sends taps on the account, about and logout rows to SettingsClickListener
 * with modes 0, 1 and 2. When PictureCompressor.getInstance().isLogin() returns false, the account
 * and logout rows are hidden and only about stays reachable.
 */
package com.lorvovex.app.ui.mine.activity;

import android.view.View;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import app.identifier.oaid.PictureCompressor;

import com.lorvovex.app.databinding.ActivitySettingsBinding;
import com.lorvovex.app.ui.base.BaseActivity;

import mvp.BasePresenter;

import mine.SettingsClickListener;

public final class SettingsActivity extends BaseActivity<ActivitySettingsBinding, BasePresenter> {

    public static final int DEFAULT_VALUE = 0;

    public PopupWindow popupWindow;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        binding.tvAccount.setOnClickListener(new SettingsClickListener(this, DEFAULT_VALUE));
        binding.tvAbout.setOnClickListener(new SettingsClickListener(this, 1));
        binding.tvLogout.setOnClickListener(new SettingsClickListener(this, 2));

        //判断是否登录
        boolean isLogin = PictureCompressor.getInstance().isLogin();
        // The check runs once in initView, so a change in login state while this screen is open
        // neither shows nor hides the rows.
        if (!isLogin) {
            binding.tvAccount.setVisibility(View.GONE);
            binding.tvLogout.setVisibility(View.GONE);
        }
    }

    @Override
    public final ViewBinding createViewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

}
