package com.lorvovex.app.ui.home.activity;

import android.widget.ImageView;

import app.ui.listener.BannerClickListener;

import com.lorvovex.app.util.ToastUtil;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner adapter for image URL strings; each slide loads its image and opens a click handler.
 */
public final class GoodsDetailActivity$initBanner$1 extends BannerImageAdapter {
    public final GoodsDetailActivity activity;
    public final List images;

    public GoodsDetailActivity$initBanner$1(List list, GoodsDetailActivity goodsDetailActivity) {
        super(list);
        // The full list is kept so the click handler receives every image along with the tapped
        // position.
        this.images = list;
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void onBindView(Object obj, Object obj2, int i, int i2) {
        BannerImageHolder bannerImageHolder = (BannerImageHolder) obj;
        String str = (String) obj2;
        GoodsDetailActivity goodsDetailActivity = this.activity;
        ImageView imageView = bannerImageHolder.imageView;
        ToastUtil.loadImage(goodsDetailActivity, str, imageView);
        // i is the slide position, passed on as the starting index for the handler.
        bannerImageHolder.itemView.setOnClickListener(new BannerClickListener(i, this.activity, 0, this.images));
    }
}
