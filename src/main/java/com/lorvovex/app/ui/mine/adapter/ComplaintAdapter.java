package com.lorvovex.app.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.click.BannerItemClickListener;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemComplaintBinding;
import com.lorvovex.app.ui.mine.bean.FeedbackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists feedback records, showing type, handling status and creation time, with a "look" action on
 * each row.
 */
public final class ComplaintAdapter extends RecyclerView.Adapter {
    public Function1<Integer, Unit> listener;
    public final List list;

    public ComplaintAdapter(ArrayList arrayList) {
        // The list is kept, not copied, so changes made by the caller show up after a notify call.
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.list = arrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(myViewHolder, "holder");
        FeedbackBean.Record record = (FeedbackBean.Record) this.list.get(i);
        String type = record.getType();

        // REFUND and SUGGESTION have their own labels; any other type, including null, shows the
        // "other" label.
        String str = Intrinsics.areEqual(type, "REFUND") ? "退款问题" :
                Intrinsics.areEqual(type, "SUGGESTION") ? "建议" : "其他";
        myViewHolder.tvTitle.setText(str);
        // Only "HANDLED" counts as handled; any other status shows as pending.
        myViewHolder.tvStatus.setText(Intrinsics.areEqual(record.getHandleStatus(), "HANDLED") ? "已处理" : "待处理");
        myViewHolder.tvDate.setText(record.getCreateTime());
        // Action 12 of the shared click listener handles the look tap for this holder.
        myViewHolder.tvLook.setOnClickListener(new BannerItemClickListener(12, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_complaint, viewGroup, false);
        // i2 holds the id being checked, so the exception names the missing view.
        int i2 = R.id.tv_date;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);
        if (textView != null) {
            i2 = R.id.tv_look;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_look);
            if (textView2 != null) {
                i2 = R.id.tv_status;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_status);
                if (textView3 != null) {
                    i2 = R.id.tv_title;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (textView4 != null) {
                        ItemComplaintBinding binding = new ItemComplaintBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4);
                        return new MyViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    /**
     * Caches the four row views so bind does not look them up again.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvDate;
        public final TextView tvLook;
        public final TextView tvStatus;
        public final TextView tvTitle;

        public MyViewHolder(ItemComplaintBinding binding) {
            super(binding.rootView);
            TextView textView = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            this.tvTitle = textView;

            TextView textView2 = binding.tvStatus;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvStatus");
            this.tvStatus = textView2;

            TextView textView3 = binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDate");
            this.tvDate = textView3;

            TextView textView4 = binding.tvLook;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvLook");
            this.tvLook = textView4;
        }
    }
}
