/*
 * Renders a payment plan with one row per StagePay, showing its deduction day and its amount after
 * a yuan sign. No click handling is attached. Rows come from the item_plan layout, whose root is a
 * LinearLayout holding the price and time TextViews. Creating a row fails with a
 * NullPointerException if either TextView is absent.
 */
package com.lorvovex.app.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemPlanBinding;
import com.lorvovex.app.ui.mine.bean.StagePay;

import java.util.List;

public final class OrderPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is a raw list, and each element is cast to StagePay at bind.
     */
    public final List stages;

    public OrderPlanAdapter(List list) {
        this.stages = list;
    }

    @Override
    public final int getItemCount() {
        return this.stages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        myViewHolder.timeView.setText(((StagePay) this.stages.get(position)).getStageDeductSpecifyDay());
        // The amount is joined to the currency sign by string concatenation; for example, an
        // amount of 120 shows as ￥120.
        myViewHolder.priceView.setText("￥" + ((StagePay) this.stages.get(position)).getDeductionAmount());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
        // missingId tracks the id being looked up, so the exception names whichever view was missing
        // first: tv_price, then tv_time.
        int missingId = R.id.tv_price;
        TextView tvPrice = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price);
        if (tvPrice != null) {
            missingId = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(root, R.id.tv_time);
            if (tvTime != null) {
                // The root is cast to LinearLayout, so the layout's top-level view must be one.
                return new MyViewHolder(new ItemPlanBinding((LinearLayout) root, tvPrice, tvTime));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView priceView;
        public final TextView timeView;

        public MyViewHolder(ItemPlanBinding itemPlanBinding) {
            super(itemPlanBinding.getRoot());
            this.timeView = itemPlanBinding.tvTime;
            this.priceView = itemPlanBinding.tvPrice;
        }
    }
}
