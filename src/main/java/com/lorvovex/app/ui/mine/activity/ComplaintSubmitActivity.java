/*
 * Complaint form: a radio group picks the type, a text watcher tracks the content, a grid lets the
 * user pick up to maxSelectNum pictures, and the submit button reaches submit through a
 * ViewClickListener. The picker's result replaces selectedImages and refreshes the grid. submit
 * hands the form fields and images to the presenter.
 */
package com.lorvovex.app.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.identifier.oaid.PictureCompressor;

import app.click.ViewClickListener;

import app.ui.listener.CheckedChangeListener;

import mvp.BasePresenter;

import com.lorvovex.app.databinding.ActivityComplaintSubmitBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.mine.adapter.GridImageUploadAdapter;
import com.lorvovex.app.widget.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import mine.ComplaintSubmitTextWatcher;

import app.mine.callback.ComplaintSubmitPresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class ComplaintSubmitActivity extends BaseActivity<ActivityComplaintSubmitBinding, ComplaintSubmitPresenter> {
    

    /**
     * The form fields start as empty strings, so submit passes "" for anything the user never set.
     */
    public String type = "";
    
    public String content = "";
    
    public final ComplaintSubmitTextWatcher textWatcher = new ComplaintSubmitTextWatcher(this);
    
    public String complainantName = "";
    
    public String complainantTel = "";
    
    public final ArrayList images = new ArrayList<>();
    
    public final ArrayList attachments = new ArrayList<>();
    
    public GridImageUploadAdapter uploadAdapter;
    
    /**
     * Used as the cap in two places, the upload adapter and the picker's setMaxSelectNum, so the
     * grid and the picker agree on the limit of 5.
     */
    public final int maxSelectNum = 5;
    
    /**
     * The LocalMedia picks shared with the upload adapter. The list is also passed back to the
     * picker so earlier picks open already checked.
     */
    public final ArrayList selectedImages = new ArrayList<>();
    
    public ActivityResultLauncher resultLauncher;
    
    public RxPermissions rxPermissions;
    
    @Override
    public final void initView() {
        binding.typeGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        binding.etContent.addTextChangedListener(textWatcher);
        binding.txtSubmit.setOnClickListener(new ViewClickListener(this, 5));
    }
    
    @Override
    public final void initData() {
        rxPermissions = new RxPermissions(this);
        uploadAdapter = new GridImageUploadAdapter(this, selectedImages, maxSelectNum);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(uploadAdapter);
        if (uploadAdapter != null) {
            // Tapping the adapter's add slot opens the picker.
            uploadAdapter.listener = () -> openGallery();
        }
        //相片选择
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        assert data != null;
                        ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        // Clearing and then adding replaces the selection as a whole rather than
                        // appending to it. The same list instance is kept, so the adapter still
                        // sees it.
                        selectedImages.clear();
                        selectedImages.addAll(selectList);
                        assert uploadAdapter != null;
                        uploadAdapter.notifyDataSetChanged();
                    }
                }
        );
    }
    
    /*
     *打开相册
     * */
    public final void openGallery() {
        // Images only, with no camera tile and Glide loading the thumbnails. Multiple picks are
        // allowed up to maxSelectNum, each pick goes through PictureCompressor, and the current
        // selection is pre-checked. The result returns through resultLauncher.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .setCompressEngine(new PictureCompressor())
                .setSelectedData(selectedImages)
                .forResult(resultLauncher);
    }
    
    public final void submit() {
        // images holds the uploaded addresses of the picked media (ComplaintSubmitObserver kind 1
        // fills it); it stays empty when nothing was picked.
        presenter.submit(type, content, images, complainantName, complainantTel);
    }
    
    @Override
    public final ViewBinding createViewBinding() {
        return ActivityComplaintSubmitBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public final BasePresenter createPresenter() {
        return new ComplaintSubmitPresenter();
    }
}
