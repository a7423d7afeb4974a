package com.lorvovex.app.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemShopBinding;
import com.lorvovex.app.ui.shop.bean.GoodShopBean;

import app.click.BannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.lorvovex.app.util.ToastUtil;

/**
 * Binds each GoodShopBean.Record to an item_shop row. The list passed to the constructor is stored
 * as given, so row count and contents follow later changes to that list.
 */
public final class ShopAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<GoodShopBean.Record> records;
    public Function1<Integer, Unit> listener;

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView nameView;
        public final LinearLayout locationLayout;
        public final TextView locationText;
        public final TextView areaText;

        public MyViewHolder(ItemShopBinding binding) {
            super(binding.getRoot());
            ImageView imageView = binding.ivShop;
            logoView = imageView;
            TextView textView = binding.tvName;
            nameView = textView;
            LinearLayout linearLayout = binding.llLocation;
            locationLayout = linearLayout;
            TextView textView1 = binding.tvLocation;
            locationText = textView1;
            TextView textView2 = binding.tvArea;
            areaText = textView2;
        }
    }

    public ShopAdapter(Context context, ArrayList list) {
        this.context = context;
        this.records = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // Position i must be within records.
        GoodShopBean.Record record = (GoodShopBean.Record) records.get(i);
        ToastUtil.loadRoundImage(context, record.getStudioLogo(), myViewHolder.logoView, 10);
        myViewHolder.nameView.setText(record.getStudioShortName());
        String distance = record.getDistance();
        // A null or empty distance hides the whole location row (8 is View.GONE).
        if (distance == null || distance.length() == 0) {
            myViewHolder.locationLayout.setVisibility(8);
        } else {
            // Set VISIBLE explicitly because a recycled holder may still be hidden from an earlier
            // row (0 is View.VISIBLE).
            myViewHolder.locationLayout.setVisibility(0);
            // For example, distance "3.2" shows as "距离您3.2km".
            StringBuilder sb = new StringBuilder("距离您");
            sb.append(record.getDistance());
            sb.append("km");
            myViewHolder.locationText.setText(sb.toString());
        }
        myViewHolder.areaText.setText(record.getArea());
        // A new listener is attached on every bind, so a recycled holder never keeps the previous
        // row's listener.
        myViewHolder.itemView.setOnClickListener(new BannerItemClickListener(17, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop, viewGroup, false);
        // i2 always holds the ID currently being looked up, so the exception names the first view
        // that is missing.
        int i2 = R.id.iv_shop;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_shop);
        if (imageView != null) {
            i2 = R.id.ll_location;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_location);
            if (linearLayout != null) {
                i2 = R.id.tv_area;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_area);
                if (textView != null) {
                    i2 = R.id.tv_location;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_location);
                    if (textView2 != null) {
                        i2 = R.id.tv_name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                        if (textView3 != null) {
                            // The layout's root must be a ConstraintLayout, or this cast fails.
                            ItemShopBinding itemShopBinding = new ItemShopBinding((ConstraintLayout) inflate, imageView, linearLayout, textView, textView2, textView3);
                            return new MyViewHolder(itemShopBinding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is absent from item_shop.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }
}
