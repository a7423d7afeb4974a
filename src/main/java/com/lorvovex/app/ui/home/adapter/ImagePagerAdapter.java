/*
 * Shows a list of image URLs as pages, loading each one through ToastUtil.loadImage. The holder
 * type depends only on usePhotoView, which is final and set to true in the constructor. So every
 * holder created here is a PhotoViewHolder wrapping a zoomable PhotoView. The plain ImageView
 * layout and its click handler are reached only when that flag is false.
 */
package com.lorvovex.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemImgBinding;
import com.lorvovex.app.databinding.ItemPhotoviewBinding;
import com.github.chrisbanes.photoview.PhotoView;

import app.click.BannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.lorvovex.app.util.ToastUtil;

public final class ImagePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public callback from an Int position to Kotlin's Unit. It is assigned from outside and is
     * not invoked anywhere in this class.
     */
    public Function1<Integer, Unit> listener;
    public final Context context;
    /**
     * This is a raw list, and each element is cast to String at bind, so any non-String entry
     * throws a ClassCastException when its page is shown.
     */
    public final List images;
    public final boolean usePhotoView;

    public ImagePagerAdapter(Context context, ArrayList list) {
        this.context = context;
        this.images = list;
        this.usePhotoView = true;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class rather than by viewType, because onCreateViewHolder
        // ignores viewType.
        if (holder instanceof PhotoViewHolder) {
            String url = (String) this.images.get(position);
            ToastUtil.loadImage(this.context, url, ((PhotoViewHolder) holder).photoView);
            return;
        }
        if (holder instanceof ImageViewHolder) {
            String url = (String) this.images.get(position);
            ImageView imageView = ((ImageViewHolder) holder).imageView;
            ToastUtil.loadImage(this.context, url, imageView);
            // The click handler is built from this adapter and the holder rather than the bound
            // position, and only plain image pages get one.
            imageView.setOnClickListener(new BannerItemClickListener(6, this, holder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.usePhotoView) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photoview, parent, false);
            // findChildViewById returns null when the inflated layout has no view with that id, so
            // the binding is only built once the PhotoView is known to exist.
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(root, 2131296753);
            if (photoView == null) {
                // The message uses the resource name rather than the raw integer, so the failure
                // names the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131296753)));
            }
            return new PhotoViewHolder(new ItemPhotoviewBinding((ConstraintLayout) root, photoView));
        }
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        // The id is kept in a local so that the exception at the end reports the same id that was
        // looked up.
        int missingId = R.id.img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.img);
        if (imageView != null) {
            return new ImageViewHolder(new ItemImgBinding((ConstraintLayout) root, imageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(ItemImgBinding itemImgBinding) {
            super(itemImgBinding.getRoot());
            this.imageView = itemImgBinding.image;
        }
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoView photoView;

        public PhotoViewHolder(ItemPhotoviewBinding itemPhotoviewBinding) {
            super(itemPhotoviewBinding.getRoot());
            this.photoView = itemPhotoviewBinding.photoView;
        }
    }
}
