/*
 * Wires two agreement text views to AgreementClickListener with this activity and indices 0 and 1;
 * there is no presenter, and initData does nothing.
 */
package com.lorvovex.app.ui.mine.activity;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.databinding.ActivityAgreementBinding;
import com.lorvovex.app.ui.base.BaseActivity;

import mine.AgreementClickListener;
import mvp.BasePresenter;

public final class AgreementActivity extends BaseActivity<ActivityAgreementBinding, BasePresenter> {

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView() {
        // Each view gets its own listener, and only the index differs between them.
        binding.firstAgreementTv.setOnClickListener(new AgreementClickListener(this, 0));
        binding.secondAgreementTv.setOnClickListener(new AgreementClickListener(this, 1));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }
}
