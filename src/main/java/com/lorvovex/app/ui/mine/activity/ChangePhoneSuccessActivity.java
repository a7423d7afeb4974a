package com.lorvovex.app.ui.mine.activity;

import androidx.viewbinding.ViewBinding;

import app.click.ViewClickListener;
import com.lorvovex.app.databinding.ActivityChangePhoenSuccessBinding;
import com.lorvovex.app.ui.base.BaseActivity;

import mvp.BasePresenter;

/**
 * Result screen after a phone change whose only behaviour is sending taps on the message text to
 * ViewClickListener with this activity and index 4; it has no presenter and loads no data.
 */
public final class ChangePhoneSuccessActivity extends BaseActivity<ActivityChangePhoenSuccessBinding, BasePresenter> {

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityChangePhoenSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        binding.messageText.setOnClickListener(new ViewClickListener(this, 4));
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }
}
