/*
 * Draws one indicator icon per Boolean in the list and picks one of two drawables by that value. A
 * click handler holding the adapter and the holder is attached to each icon. The item layout's
 * root view is itself the ImageView, so the binding receives the same view as both its root and
 * its icon.
 */
package com.lorvovex.app.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemOptionIndicatorBinding;

import app.click.BannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each element is cast to Boolean and unboxed at bind, so a null entry throws a
     * NullPointerException.
     */
    public final List items;

    public IndicatorAdapter(ArrayList states) {
        this.items = states;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // Both branches set an image, so a recycled holder never keeps the previous position's
        // state.
        myViewHolder.icon.setImageResource(((Boolean) this.items.get(position)).booleanValue() ? 2131230992 : 2131230991);
        // The handler gets the holder rather than position, so it can read the current position at click
        // time instead of the one captured at bind.
        myViewHolder.itemView.setOnClickListener(new BannerItemClickListener(7, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_indicator, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast directly, because the indicator layout is a single ImageView with no
        // wrapper.
        ImageView ivIndicator = (ImageView) root;
        return new MyViewHolder(new ItemOptionIndicatorBinding(ivIndicator, ivIndicator));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public MyViewHolder(ItemOptionIndicatorBinding itemOptionIndicatorBinding) {
            super(itemOptionIndicatorBinding.getRoot());
            this.icon = itemOptionIndicatorBinding.ivIndicator;
        }
    }
}
