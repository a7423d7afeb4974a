/*
 * Full-screen viewer that shows either a pager of images or a single video, chosen by the
 * enter_type extra. A value of 0, or no extra, gives images; 1 gives video; any other value
 * configures neither view. In both modes a tap on layoutContainer goes to
 * PhotoBrowseBackClickListener with the mode number. The image adapter reports back through
 * PhotoBrowseBackHandler.
 */
package com.lorvovex.app.ui.mine.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.databinding.ActivityPhotoBrowseBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.home.adapter.ImagePagerAdapter;

import mvp.BasePresenter;

import java.util.ArrayList;

import mine.PhotoBrowseBackClickListener;
import mine.PhotoBrowseBackHandler;
import mine.PhotoBrowsePreparedListener;

import com.lorvovex.app.util.ToastUtil;

public class PhotoBrowseActivity extends BaseActivity<ActivityPhotoBrowseBinding, BasePresenter> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        int enterType = getIntent().getIntExtra("enter_type", DEFAULT_VALUE);
        if (DEFAULT_VALUE == enterType) {
            ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
            // With no urls extra the pager gets no adapter, but it is still made visible below, so
            // it shows empty.
            if (urls != null) {
                int index = getIntent().getIntExtra("index", 0);
                ImagePagerAdapter adapter = new ImagePagerAdapter(this, urls);
                adapter.listener = new PhotoBrowseBackHandler(this);
                binding.viewPager.setAdapter(adapter);
                // index defaults to 0; passing false jumps straight to that page without a scroll
                // animation.
                binding.viewPager.setCurrentItem(index, false);
            }

            binding.viewPager.setVisibility(View.VISIBLE);

            binding.layoutContainer.setOnClickListener(new PhotoBrowseBackClickListener(this, DEFAULT_VALUE));
        } else if (1 == enterType) {
            String videoUrl = getIntent().getStringExtra("videoUrl");
            getIntent().getBooleanExtra("editable", false);
            boolean isLocal = getIntent().getBooleanExtra("isLocal", false);

            binding.layoutContainer.setOnClickListener(new PhotoBrowseBackClickListener(this, 1));

            VideoView videoView = binding.videoView;
            videoView.setVisibility(View.VISIBLE);
            // The prepared listener is registered before the source is set and start() is called,
            // so it is in place when preparation completes.
            videoView.setOnPreparedListener(new PhotoBrowsePreparedListener(this));

            if (!TextUtils.isEmpty(videoUrl)) {
                showMessageDialog("");
                if (isLocal) {
                    videoView.setVideoURI(Uri.parse(videoUrl));
                } else {
                    videoView.setVideoPath(videoUrl);
                }
                videoView.requestFocus();
                videoView.start();
            } else {
                // A null or empty videoUrl skips loading entirely and only shows this toast.
                ToastUtil.show("视频无效或已被删除");
            }

        }
    }

    @Override
    public final void initView() {
    }

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityPhotoBrowseBinding.inflate(getLayoutInflater());
    }


}
