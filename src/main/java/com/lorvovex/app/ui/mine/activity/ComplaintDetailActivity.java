/*
 * Loads one feedback record by its id and shows its pictures in a three-column grid. The request
 * runs on the io scheduler, is delivered on the main thread, is tied to this activity's lifecycle,
 * and is handled by a ComplaintDetailObserver that is given the activity.
 */
package com.lorvovex.app.ui.mine.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import io.reactivex.schedulers.Schedulers;

import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.api.RxLifecycleUtil;
import com.lorvovex.app.databinding.ActivityComplaintDetailBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.mine.adapter.GridImageShowAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mvp.BasePresenter;

import java.util.ArrayList;

import mine.ComplaintDetailObserver;

public final class ComplaintDetailActivity extends BaseActivity<ActivityComplaintDetailBinding, BasePresenter> {

    /**
     * Handed to the adapter in initView. The field is final, so the adapter and this activity keep
     * referring to the same list instance.
     */
    public final ArrayList images = new ArrayList<>();
    
    public GridImageShowAdapter imageAdapter;
    
    @Override
    public final void initData() {
        // If no id extra is present, -1 is still sent to feedbackDetail.
        int id = getIntent().getIntExtra("id", -1);
        showMessageDialog(null);
        HttpUtil.getInstance().getApiService().feedbackDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtil.bindLifecycle(this)).subscribe(new ComplaintDetailObserver(this));
    }
    
    @Override
    public final void initView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new GridImageShowAdapter(this, images);
        binding.recyclerView.setAdapter(imageAdapter);
    }
    
    @Override
    public final ViewBinding createViewBinding() {
        return ActivityComplaintDetailBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public final BasePresenter createPresenter() {
        // Returns no presenter; the screen talks to the API directly in initData.
        return null;
    }
}
