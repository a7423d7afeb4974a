/*
 * Phone-change step screen whose label depends on the "enter_type" extra; its two action views go
 * to ChangePhoneClickListener with indices 0 and 1, and there is no presenter.
 */
package com.lorvovex.app.ui.mine.activity;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.databinding.ActivityChangePhoneBinding;
import com.lorvovex.app.ui.base.BaseActivity;

import mine.ChangePhoneClickListener;
import mvp.BasePresenter;

public final class ChangePhoneActivity extends BaseActivity<ActivityChangePhoneBinding, BasePresenter> {
    /**
     * It is read from the "enter_type" extra, which defaults to 0 when missing.
     */
    public int enterType;

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityChangePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        enterType = intent.getIntExtra("enter_type", 0);
        // 0 labels the field as the original number, and any other value, such as 1, labels it as
        // the new number.
        String tips = enterType == 0 ? "原手机号" : "新手机号";
        binding.phoneTypeTv.setText(tips);
    }

    @Override
    public final void initView() {
        binding.actionIv.setOnClickListener(new ChangePhoneClickListener(this, 0));
        binding.actionTv.setOnClickListener(new ChangePhoneClickListener(this, 1));
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }
}
