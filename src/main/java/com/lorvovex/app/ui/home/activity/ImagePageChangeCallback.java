/*
 * Forwards each ViewPager2 page selection to the ImagePagerActivity it was built with, so its
 * position counter is redrawn after the base callback runs.
 */
package com.lorvovex.app.ui.home.activity;

import androidx.viewpager2.widget.ViewPager2;

public final class ImagePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ImagePagerActivity activity;

    public ImagePageChangeCallback(ImagePagerActivity imagePagerActivity) {
        super();
        this.activity = imagePagerActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        this.activity.updateIndicator();
    }
}
