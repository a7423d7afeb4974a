/*
 * Shows picked LocalMedia items in a grid, each with a delete icon, followed by one add-image tile
 * while fewer than maxCount items are picked. getItemCount and getItemViewType agree on where that
 * tile sits. onCreateViewHolder builds a FooterHolder for type 3 and a ViewHolder otherwise, both
 * from the same layout, and onBindViewHolder loads the image or sets the add icon. Item and tile
 * clicks are wired only when listener is set at bind time.
 */
package com.lorvovex.app.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemGridImageBinding;
import com.luck.picture.lib.entity.LocalMedia;

import gridimage.DeleteClickListener;
import gridimage.UploadItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.lorvovex.app.util.ToastUtil;

public class GridImageUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnAddPictureListener listener;
    public final Context context;
    /**
     * Holds the very ArrayList passed in and is read on every count, type and bind; elements must
     * be LocalMedia.
     */
    public final List mediaList;
    public final int maxCount;
    public final int cornerRadius;

    public GridImageUploadAdapter(Context context, ArrayList mediaList, int maxCount) {
        this.context = context;
        this.mediaList = mediaList;
        this.maxCount = maxCount;
        // cornerRadius is fixed at 8 and passed to loadRoundImage, so the else branch below never
        // runs.
        this.cornerRadius = 8;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            LocalMedia media = (LocalMedia) this.mediaList.get(position);
            // A compressed path wins over a cut path, which wins over the real path; an item that
            // is cut but not compressed shows getCutPath().
            String realPath = media.isCompressed() ? media.getCompressPath() :
                    media.isCut() ? media.getCutPath() : media.getRealPath();
            Context context = this.context;
            int cornerRadius = this.cornerRadius;
            if (cornerRadius > 0) {
                ViewHolder itemHolder = (ViewHolder) viewHolder;
                ToastUtil.loadRoundImage(context, realPath, itemHolder.image, cornerRadius);
            } else {
                ToastUtil.loadImage(context, realPath, ((ViewHolder) viewHolder).image);
            }

            ((ViewHolder) viewHolder).deleteButton.setOnClickListener(new DeleteClickListener(this, viewHolder));
            // Without listener this bind sets no item click, so listener has to be set before
            // items are bound.
            if (this.listener == null) return;
            viewHolder.itemView.setOnClickListener(new UploadItemClickListener(this, viewHolder, 0));
        } else {
            // Holders of any other type are left untouched.
            if (!(viewHolder instanceof FooterHolder)) return;

            ((FooterHolder) viewHolder).addImage.setImageResource(R.drawable.ic_add_image);
            if (this.listener == null) return;
            viewHolder.itemView.setOnClickListener(new UploadItemClickListener(this, viewHolder, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_image, viewGroup, false);
        int missingId = R.id.iv_delete;
        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (ivDelete != null) {
            missingId = R.id.iv_image;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (ivImage != null) {
                ItemGridImageBinding binding = new ItemGridImageBinding((ConstraintLayout) view, ivDelete, ivImage);
                // 3 is the footer type from getItemViewType; every other type, including 2, gets a
                // ViewHolder.
                if (3 == viewType) {
                    return new FooterHolder(binding);
                } else {
                    return new ViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // One slot is added for the add tile only while below the limit: with maxCount 9, four
        // items give 5 and nine items give 9.
        int size = this.mediaList.size();
        int max = this.maxCount;
        int size2 = this.mediaList.size();
        if (size >= max) {
            return size2;
        }
        return size2 + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        List list = this.mediaList;
        // 3 marks the trailing add-image item shown while below the limit
        if (list.size() < this.maxCount && position == list.size()) {
            return 3;
        }
        return 2;
    }

    public enum ViewName {
        ADD,
        PREVIEW,
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public final ImageView addImage;

        public FooterHolder(ItemGridImageBinding binding) {
            super(binding.rootView);
            ImageView ivImage = binding.ivImage;
            this.addImage = ivImage;
            // The footer reuses the image view for the add icon, stretched with FIT_XY, and hides
            // the delete icon because the tile holds no picture to remove.
            ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView ivDelete = binding.ivDelete;
            ivDelete.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView image;

        public ViewHolder(ItemGridImageBinding itemGridImageBinding) {
            super(itemGridImageBinding.rootView);
            this.image = itemGridImageBinding.ivImage;
            this.deleteButton = itemGridImageBinding.ivDelete;
        }
    }
}
