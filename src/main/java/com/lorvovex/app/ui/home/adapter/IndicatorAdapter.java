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

/**
 * Shows one indicator dot per entry; each entry is a Boolean telling whether that dot is the
 * selected one.
 */
public final class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;

    public IndicatorAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // A null entry throws on unboxing, so every position must hold TRUE or FALSE.
        myViewHolder.icon.setImageResource(((Boolean) this.items.get(i)).booleanValue() ? 2131230992 : 2131230991);
        // The handler gets the holder rather than i, so it can read the current position at click
        // time instead of the one captured at bind.
        myViewHolder.itemView.setOnClickListener(new BannerItemClickListener(7, this, myViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_option_indicator, viewGroup, false);
        // The layout's root is the ImageView itself, so the same view is passed as both root and
        // indicator field.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        ImageView imageView = (ImageView) inflate;
        return new MyViewHolder(new ItemOptionIndicatorBinding(imageView, imageView));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public MyViewHolder(ItemOptionIndicatorBinding itemOptionIndicatorBinding) {
            super(itemOptionIndicatorBinding.getRoot());
            ImageView imageView = itemOptionIndicatorBinding.ivIndicator;
            this.icon = imageView;
        }
    }
}
