/*
 * Shows a list of shop records in a RecyclerView, one item_shop row per record. onCreateViewHolder
 * inflates a row, finds its five child views and caches them in a MyViewHolder. onBindViewHolder
 * then fills those views from the record at the given position and attaches a click handler that
 * gets the adapter and the holder. Item count and contents are read straight from the list given
 * to the constructor.
 */
package com.lorvovex.app.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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

public final class ShopAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<GoodShopBean.Record> records;
    public Function1<Integer, Unit> listener;

    /**
     * Holds the row's child views, looked up once when the holder is created, so a reused holder
     * is bound without searching the view tree again.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView nameView;
        public final LinearLayout locationLayout;
        public final TextView locationText;
        public final TextView areaText;

        public MyViewHolder(ItemShopBinding binding) {
            super(binding.getRoot());
            logoView = binding.ivShop;
            nameView = binding.tvName;
            locationLayout = binding.llLocation;
            locationText = binding.tvLocation;
            areaText = binding.tvArea;
        }
    }

    /**
     * Keeps the given list itself, not a copy, so later additions or removals appear only once the
     * adapter is notified; getItemCount reads this same list's size.
     */
    public ShopAdapter(Context context, ArrayList list) {
        this.context = context;
        this.records = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder either returns a MyViewHolder or throws.
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // position must be within records.
        GoodShopBean.Record record = records.get(position);
        ToastUtil.loadRoundImage(context, record.getStudioLogo(), myViewHolder.logoView, 10);
        myViewHolder.nameView.setText(record.getStudioShortName());
        String distance = record.getDistance();
        // A null or empty distance hides the whole location row.
        if (distance == null || distance.length() == 0) {
            myViewHolder.locationLayout.setVisibility(View.GONE);
        } else {
            // Set VISIBLE explicitly because a recycled holder may still be hidden from an earlier
            // row.
            myViewHolder.locationLayout.setVisibility(View.VISIBLE);
            // Reads getDistance again rather than the local, then wraps it in a fixed prefix and a
            // km suffix, so a distance of 1.2 ends in 1.2km.
            myViewHolder.locationText.setText("距离您" + record.getDistance() + "km");
        }
        // Area is set on every bind, so a recycled holder never keeps the previous row's area
        // text.
        myViewHolder.areaText.setText(record.getArea());
        // setOnClickListener keeps only one listener, so each bind replaces the one left on the
        // holder from its earlier row.
        myViewHolder.itemView.setOnClickListener(new BannerItemClickListener(17, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop, viewGroup, false);
        // missingId always holds the ID currently being looked up, so the exception names the first
        // view that is missing.
        int missingId = R.id.iv_shop;
        ImageView ivShop = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_shop);
        if (ivShop != null) {
            missingId = R.id.ll_location;
            LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_location);
            if (llLocation != null) {
                missingId = R.id.tv_area;
                TextView tvArea = (TextView) ViewBindings.findChildViewById(view, R.id.tv_area);
                if (tvArea != null) {
                    missingId = R.id.tv_location;
                    TextView tvLocation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location);
                    if (tvLocation != null) {
                        missingId = R.id.tv_name;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                        if (tvName != null) {
                            // All five lookups succeeded, so the root is cast to ConstraintLayout
                            // and wrapped in the binding that MyViewHolder unpacks.
                            return new MyViewHolder(new ItemShopBinding((ConstraintLayout) view, ivShop, llLocation, tvArea, tvLocation, tvName));
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the image and location row
        // exist but the area text does not, missingId is tv_area and its resource name goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return records.size();
    }
}
