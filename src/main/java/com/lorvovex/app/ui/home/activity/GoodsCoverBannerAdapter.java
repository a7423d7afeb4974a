/*
 * Feeds the goods cover urls to the banner. Each slide loads its image with Glide. A tap goes to a
 * BannerClickListener that carries the slide's position, the activity, kind 0 and the whole list
 * of images.
 */
package com.lorvovex.app.ui.home.activity;

import app.ui.listener.BannerClickListener;

import com.lorvovex.app.util.ToastUtil;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public final class GoodsCoverBannerAdapter extends BannerImageAdapter<String> {
    public final GoodsDetailActivity activity;
    public final List<String> images;

    public GoodsCoverBannerAdapter(List<String> list, GoodsDetailActivity goodsDetailActivity) {
        super(list);
        this.images = list;
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void onBindView(BannerImageHolder holder, String url, int position, int size) {
        ToastUtil.loadImage(this.activity, url, holder.imageView);
        // position is the slide position, passed on as the starting index for the handler.
        holder.itemView.setOnClickListener(new BannerClickListener(position, this.activity, 0, this.images));
    }
}
