package com.lorvovex.app.ui.home.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvovex.app.ui.home.bean.GoodsBean;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the downloaded image file for a goods row, fixes the row's height from the image's
 * aspect ratio if not yet known, then loads the image at that size.
 */
public final class GoodsImageTarget extends CustomTarget<File> {
    public final GoodsAdapter adapter;
    public final GoodsAdapter.MyViewHolder holder;
    public final String url;

    public GoodsImageTarget(GoodsAdapter.MyViewHolder myViewHolder, GoodsAdapter goodsAdapter, String str) {
        this.holder = myViewHolder;
        this.adapter = goodsAdapter;
        this.url = str;
    }

    /**
     * Nothing to release: the image itself is drawn by the Glide request started in
     * onResourceReady.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(File obj, Transition<? super File> transition) {
        File file = (File) obj;
        GoodsAdapter.MyViewHolder myViewHolder = this.holder;
        // The holder may have been detached or recycled by the time the download finishes; without
        // this check, get(-1) would throw.
        if (myViewHolder.getAbsoluteAdapterPosition() == -1) {
            return;
        }
        GoodsAdapter goodsAdapter = this.adapter;
        int height = ((GoodsBean.Goods.Record) goodsAdapter.goodsList.get(myViewHolder.getAbsoluteAdapterPosition())).getHeight();
        GoodsAdapter goodsAdapter2 = this.adapter;
        int i = goodsAdapter2.imageWidth;
        ImageView imageView = myViewHolder.imageView;
        // A stored height above zero is reused, so the file is measured at most once per record
        // and later binds keep the same row height.
        if (height <= 0) {
            // Scale the stored height to the image's aspect ratio at the item width
            String path = file.getPath();
            int[] iArr = new int[2];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the image dimensions without decoding the pixels, which keeps the
            // measurement cheap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            iArr[0] = options.outWidth;
            iArr[1] = options.outHeight;
            // Height is item width divided by aspect ratio; a 1000x1500 file at itemWidth 360
            // gives 360 / 0.667 = 540. A file whose size cannot be read leaves outWidth or
            // outHeight at 0 or -1 and gives an unusable height.
            int i2 = (int) (i / ((double) iArr[0] / iArr[1]));
            imageView.getLayoutParams().height = i2;
            ((GoodsBean.Goods.Record) this.adapter.goodsList.get(myViewHolder.getAbsoluteAdapterPosition())).setHeight(i2);
        }
        // The height is read back from the record, so the override uses either the stored value or
        // the one just computed.
        Glide.with(goodsAdapter2.context).load(this.url).apply(goodsAdapter2.imageOptions).override(i, ((GoodsBean.Goods.Record) this.adapter.goodsList.get(myViewHolder.getAbsoluteAdapterPosition())).getHeight()).into(imageView);
    }
}
