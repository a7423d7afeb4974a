/*
 * Receives an image file that Glide has downloaded for one goods row. It sizes that row's
 * ImageView so the image keeps its proportions at the adapter's fixed item width, then loads the
 * URL into the view at that size. The computed height is written back into the adapter's goods
 * list, so later binds of the same item reuse it instead of measuring the file again.
 */
package com.lorvovex.app.ui.home.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class GoodsImageTarget extends CustomTarget<File> {
    public final GoodsAdapter adapter;
    public final GoodsAdapter.MyViewHolder holder;
    public final String url;

    public GoodsImageTarget(GoodsAdapter.MyViewHolder holder, GoodsAdapter adapter, String url) {
        this.holder = holder;
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(File file, Transition<? super File> transition) {
        GoodsAdapter.MyViewHolder holder = this.holder;
        // A recycled or detached holder reports NO_POSITION, and indexing goodsList with it would
        // throw, so the late result is dropped.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int height = this.adapter.goodsList.get(holder.getAbsoluteAdapterPosition()).getHeight();
        int width = this.adapter.imageWidth;
        ImageView imageView = holder.imageView;
        if (height <= 0) {
            // Scale the stored height to the image's aspect ratio at the item width
            String path = file.getPath();
            int[] size = new int[2];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only reads the header into outWidth and
            // outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            size[0] = options.outWidth;
            size[1] = options.outHeight;
            // The height is the item width divided by the width/height ratio; for example, width
            // 540 and a 1080x1620 image give a ratio of 0.667 and a height of 810.
            int scaledHeight = (int) (width / ((double) size[0] / size[1]));
            imageView.getLayoutParams().height = scaledHeight;
            this.adapter.goodsList.get(holder.getAbsoluteAdapterPosition()).setHeight(scaledHeight);
        }
        // The height is read back from the list so the branch that was just computed and an
        // already stored height go through the same path.
        Glide.with(this.adapter.context).load(this.url).apply(this.adapter.imageOptions).override(width, this.adapter.goodsList.get(holder.getAbsoluteAdapterPosition()).getHeight()).into(imageView);
    }
}
