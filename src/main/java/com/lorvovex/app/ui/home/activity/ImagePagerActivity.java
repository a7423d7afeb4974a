/*
 * Shows a list of image paths from the intent in a ViewPager2, starting at a given index, with a
 * "current/total" counter. initView registers an ImagePageChangeCallback, which calls
 * updateIndicator on each page selection. initData installs the adapter and jumps to the start
 * page. updateIndicator reads both the pager position and the images field, so images must be set
 * before a selection reaches it.
 */
package com.lorvovex.app.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.click.ViewClickListener;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ActivityImageBinding;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.home.adapter.ImagePagerAdapter;

import mvp.BasePresenter;

import java.util.ArrayList;

public final class ImagePagerActivity extends BaseActivity<ActivityImageBinding, BasePresenter> {
    /**
     * Holds the same list the adapter gets. updateIndicator uses its size as the total.
     */
    public ArrayList images;

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initData() {
        ArrayList imageList = getIntent().getStringArrayListExtra("img_list");
        // A missing img_list extra becomes an empty list, so the adapter and size() always get a
        // list.
        if (imageList == null) {
            imageList = new ArrayList();
        }
        // images is set before setAdapter and setCurrentItem, so any page callback they trigger
        // already sees the list.
        this.images = imageList;
        this.binding.viewPager.setAdapter(new ImagePagerAdapter(this, imageList));
        // With smoothScroll false the pager jumps straight to the index without animating. A
        // missing index extra starts at page 0.
        this.binding.viewPager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
        // Called directly so the counter is set even if no page-selected callback fires for the
        // first position.
        updateIndicator();
    }

    @Override
    public final void initView() {
        this.binding.ivBack.setOnClickListener(new ViewClickListener(this, 2));
        this.binding.viewPager.registerOnPageChangeCallback(new ImagePageChangeCallback(this));
    }

    @Override
    public final ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_image, null, false);
        int missingId = 2131296568;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, 2131296568);
        if (ivBack != null) {
            missingId = 2131296997;
            TextView tvCount = (TextView) ViewBindings.findChildViewById(root, 2131296997);
            if (tvCount != null) {
                missingId = 2131297115;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, 2131297115);
                if (viewPager != null) {
                    return new ActivityImageBinding((ConstraintLayout) root, ivBack, tvCount, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public final void updateIndicator() {
        // The pager position starts at zero, hence the +1. With 5 images and current item 2 the
        // text reads "3/5".
        int currentItem = this.binding.viewPager.getCurrentItem() + 1;
        this.binding.tvCount.setText(currentItem + "/" + this.images.size());
    }
}
