/*
 * Lists province names and highlights the checked entry with the checked text color and a white
 * background. Every other entry gets the unchecked color and a transparent background. Both colors
 * are resolved once in the constructor and reused for every bind. Each row's click handler holds
 * the adapter and the holder rather than a captured position.
 */
package com.lorvovex.app.ui.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemProvinceBinding;
import com.lorvovex.app.ui.home.bean.ProvinceBean;

import app.click.BannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.lorvovex.app.util.ColorUtil;

public final class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public callback from an Int position to Kotlin's Unit. It is assigned from outside, and this
     * class never calls it.
     */
    public Function1<Integer, Unit> listener;
    /**
     * This is a raw list, and each element is cast to ProvinceBean at bind.
     */
    public final List provinces;
    public final int checkedColor;
    public final int uncheckedColor;

    public ProvinceAdapter(ArrayList provinces) {
        this.provinces = provinces;
        // Both colors are looked up here once instead of on every bind.
        this.checkedColor = ColorUtil.getColor(2131100368);
        this.uncheckedColor = ColorUtil.getColor(2131100371);
    }

    @Override
    public final int getItemCount() {
        return this.provinces.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        myViewHolder.nameView.setText(((ProvinceBean) this.provinces.get(position)).getName());
        if (((ProvinceBean) this.provinces.get(position)).getChecked()) {
            myViewHolder.nameView.setTextColor(this.checkedColor);
            // Only the checked row shows a background.
            myViewHolder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            myViewHolder.nameView.setTextColor(this.uncheckedColor);
            // The background is reset to transparent explicitly, because a recycled holder may
            // still be white from a checked row.
            myViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        myViewHolder.itemView.setOnClickListener(new BannerItemClickListener(9, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The item layout's root is the TextView itself, so it serves as both the binding root and
        // the name view.
        TextView tvName = (TextView) root;
        return new MyViewHolder(new ItemProvinceBinding(tvName, tvName));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public MyViewHolder(ItemProvinceBinding itemProvinceBinding) {
            super(itemProvinceBinding.getRoot());
            this.nameView = itemProvinceBinding.tvName;
        }
    }
}
