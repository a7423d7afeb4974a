/*
 * Shows feedback records in a RecyclerView, one row per FeedbackBean.Record, each with a type
 * label, a handling status, the creation time and a view action. onCreateViewHolder inflates
 * item_complaint and checks each required child, and MyViewHolder keeps the four text views.
 * onBindViewHolder fills those views for a position and attaches a BannerItemClickListener that is
 * given this adapter and the holder. The listener field holds a callback taking an Integer; this
 * class only stores it.
 */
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

public final class ComplaintAdapter extends RecyclerView.Adapter {
    public Function1<Integer, Unit> listener;
    /**
     * Holds the very ArrayList passed in, so changes made to that list show up once the adapter is
     * notified. Each element must be a FeedbackBean.Record, or binding fails with a
     * ClassCastException.
     */
    public final List list;

    public ComplaintAdapter(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(myViewHolder, "holder");
        FeedbackBean.Record record = (FeedbackBean.Record) this.list.get(position);
        String type = record.getType();

        // areEqual is null-safe: "REFUND" and "SUGGESTION" get their own labels, and null or any
        // other value gets the third.
        String typeLabel = Intrinsics.areEqual(type, "REFUND") ? "退款问题" :
                Intrinsics.areEqual(type, "SUGGESTION") ? "建议" : "其他";
        myViewHolder.tvTitle.setText(typeLabel);
        // Only "HANDLED" shows the first label; null or any other status shows the second.
        myViewHolder.tvStatus.setText(Intrinsics.areEqual(record.getHandleStatus(), "HANDLED") ? "已处理" : "待处理");
        myViewHolder.tvDate.setText(record.getCreateTime());
        // A new listener is built on each bind with the int 12, this adapter and the holder.
        myViewHolder.tvLook.setOnClickListener(new BannerItemClickListener(12, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and the RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_complaint, viewGroup, false);
        // missingId holds the id being checked, so the exception names the missing view.
        int missingId = R.id.tv_date;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);
        if (tvDate != null) {
            missingId = R.id.tv_look;
            TextView tvLook = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_look);
            if (tvLook != null) {
                missingId = R.id.tv_status;
                TextView tvStatus = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_status);
                if (tvStatus != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (tvTitle != null) {
                        // The root must be a ConstraintLayout, or the cast throws.
                        ItemComplaintBinding binding = new ItemComplaintBinding((ConstraintLayout) inflate, tvDate, tvLook, tvStatus, tvTitle);
                        return new MyViewHolder(binding);
                    }
                }
            }
        }
        // missingId names whichever lookup failed; for example, it is tv_status when tv_date and
        // tv_look were both found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvDate;
        public final TextView tvLook;
        public final TextView tvStatus;
        public final TextView tvTitle;

        public MyViewHolder(ItemComplaintBinding binding) {
            super(binding.rootView);
            TextView tvTitle = binding.tvTitle;
            // Each check throws if the binding field is null, so a holder never keeps a null text
            // view.
            Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
            this.tvTitle = tvTitle;

            TextView tvStatus = binding.tvStatus;
            Intrinsics.checkNotNullExpressionValue(tvStatus, "binding.tvStatus");
            this.tvStatus = tvStatus;

            TextView tvDate = binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(tvDate, "binding.tvDate");
            this.tvDate = tvDate;

            TextView tvLook = binding.tvLook;
            Intrinsics.checkNotNullExpressionValue(tvLook, "binding.tvLook");
            this.tvLook = tvLook;
        }
    }
}
