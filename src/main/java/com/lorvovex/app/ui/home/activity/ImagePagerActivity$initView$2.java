package com.lorvovex.app.ui.home.activity;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the pager indicator in step whenever the user swipes to another page.
 */
public final class ImagePagerActivity$initView$2 extends ViewPager2.OnPageChangeCallback {
    public final ImagePagerActivity activity;

    public ImagePagerActivity$initView$2(ImagePagerActivity imagePagerActivity) {
        super();
        this.activity = imagePagerActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // This local is never read afterwards.
        int i2 = ImagePagerActivity.DEFAULT_CODE;
        this.activity.updateIndicator();
    }
}
