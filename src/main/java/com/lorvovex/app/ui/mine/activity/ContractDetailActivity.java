/*
 * Shows the contract for one order. The scheme and order_id extras are read with a missing value
 * turned into "", a dialog is shown, and contractDetail is requested. The response is delivered on
 * the main thread, bound to the lifecycle, and handled by ResultObserver with code 6. Stage
 * payments are listed vertically, and the back card has its own click listener.
 */
package com.lorvovex.app.ui.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import io.reactivex.schedulers.Schedulers;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.api.RxLifecycleUtil;
import com.lorvovex.app.databinding.ActivityContractDetailBinding;
import com.lorvovex.app.ui.base.BaseActivity;

import app.presenter.ResultObserver;

import app.click.ViewClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mvp.BasePresenter;

public final class ContractDetailActivity extends BaseActivity<ActivityContractDetailBinding, BasePresenter> {
    
    /**
     * Holds the launch intent's scheme extra, or "" when the extra is absent.
     */
    public String scheme = "";
    
    @Override
    public final void initView() {
        binding.rvStagePay.setLayoutManager(new LinearLayoutManager(this));
        //关闭
        binding.cvBack.setOnClickListener(new ViewClickListener(this, 6));
    }
    
    @Override
    public final void initData() {
        String scheme = getIntent().getStringExtra("scheme");
        this.scheme = scheme == null ? "" : scheme;
        showMessageDialog(null);
        String id = getIntent().getStringExtra("order_id");
        // A missing order_id is sent as an empty string instead of null.
        if (id == null) {
            id = "";
        }
        HttpUtil.getInstance().getApiService().contractDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtil.bindLifecycle(this)).subscribe(new ResultObserver(this, 6));
    }
    
    @Override
    public final ViewBinding createViewBinding() {
        return ActivityContractDetailBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public final BasePresenter createPresenter() {
        // Returns no presenter; the contract request is made directly in initData.
        return null;
    }
}
