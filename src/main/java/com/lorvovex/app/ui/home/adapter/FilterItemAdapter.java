/*
 * Shows FilterOptionBean entries as rows made of a single TextView. A checked option uses the
 * checked text color on the checked background, and an unchecked one uses the unchecked text color
 * on white. The three colors are resolved once in the constructor. Each bind attaches a
 * BannerItemClickListener carrying this adapter and the holder, and the owner can put an Integer
 * callback in listener.
 */
package com.lorvovex.app.ui.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.databinding.ItemSearchFilterBinding;
import com.lorvovex.app.ui.home.bean.FilterOptionBean;

import app.click.BannerItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.lorvovex.app.util.ColorUtil;

import java.util.List;

public final class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.MyViewHolder> {
    public final int backgroundChecked;
    public final List<FilterOptionBean> items;
    /**
     * Owner-assigned callback; it is null until set and is not called anywhere in this class.
     */
    public Function1<Integer, Unit> listener;
    public final int textColorChecked;
    public final int textColorUnchecked;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The list is stored as given, not copied.
     */
    public FilterItemAdapter(List<FilterOptionBean> list) {
        this.items = list;
        this.textColorChecked = ColorUtil.getColor(2131100368);
        this.backgroundChecked = ColorUtil.getColor(2131099766);
        this.textColorUnchecked = ColorUtil.getColor(2131100374);
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView optionText;

        public MyViewHolder(ItemSearchFilterBinding itemSearchFilterBinding) {
            super(itemSearchFilterBinding.rootView);
            this.optionText = itemSearchFilterBinding.tvFilterOption;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492960, parent, false);
        // Guards the cast below. The row layout's root view must itself be the TextView, since it
        // is used as both the binding's root and its text field.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView tvFilterOption = (TextView) view;
        ItemSearchFilterBinding binding = new ItemSearchFilterBinding(tvFilterOption, tvFilterOption);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.optionText.setText(this.items.get(position).getName());
        // Unchecked options sit on white.
        int backgroundColor = Color.WHITE;
        // Text color and background are both set on every bind, so a recycled row never keeps the
        // previous option's checked style.
        if (this.items.get(position).getChecked()) {
            holder.optionText.setTextColor(this.textColorChecked);
            backgroundColor = this.backgroundChecked;
        } else {
            holder.optionText.setTextColor(this.textColorUnchecked);
        }
        holder.optionText.setBackgroundColor(backgroundColor);
        // Rebound on each bind to capture the current holder.
        holder.itemView.setOnClickListener(new BannerItemClickListener(4, this, holder));
    }
}
