/*
 * Shows order records as RecyclerView rows with order number, goods name, a payment status badge,
 * order time and paid amount. The constructor keeps the caller's list. onCreateViewHolder inflates
 * a row and gathers its five text views into MyViewHolder. onBindViewHolder fills them from the
 * record at the position and sets a row click handler. Three payment statuses get a label and
 * badge, and any other status leaves the badge empty.
 */
package com.lorvovex.app.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemOrderBinding;
import com.lorvovex.app.ui.mine.bean.OrderBean;

import app.click.BannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderAdapter extends RecyclerView.Adapter {
    /**
     * Public and never set by the adapter, so a caller must assign it; it stays null otherwise.
     */
    public Function1<Integer, Unit> listener;
    /**
     * The constructor's list, kept by reference rather than copied.
     */
    public final List<OrderBean.Record> records;

    public OrderAdapter(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.records = list;
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        OrderBean.Record record = this.records.get(position);
        // For order number A100 this shows 订单号：A100; a null number shows as the text null through
        // concatenation.
        myViewHolder.orderNum.setText("订单号：" + record.getOrderNo());
        myViewHolder.goodsName.setText(record.getGoodsName());
        String orderStatus = record.getOrderStatus();
        // The badge is cleared first, so a null or unknown status leaves no recycled row's badge.
        myViewHolder.payStatus.setText("");
        // Resource id 0 removes any background drawable left by a previous bind.
        myViewHolder.payStatus.setBackgroundResource(0);
        if (orderStatus != null) {
            // The nested hash comparisons act like a string switch: a hash match selects the
            // branch and equals confirms the exact status.
            int hashCode = orderStatus.hashCode();
            if (hashCode != -1149187101) {
                if (hashCode != 1029253822) {
                    // CANCEL, WAIT_PAY and SUCCESS reuse the same three background drawable ids as
                    // SURRENDER, PAUSED and NORMAL in NewOrderAdapter.
                    if (hashCode == 1980572282 && orderStatus.equals("CANCEL")) {
                        myViewHolder.payStatus.setText("已关闭");
                        myViewHolder.payStatus.setBackgroundResource(2131231145);
                    }
                } else if (orderStatus.equals("WAIT_PAY")) {
                    myViewHolder.payStatus.setText("待支付");
                    myViewHolder.payStatus.setBackgroundResource(2131231148);
                }
            } else if (orderStatus.equals("SUCCESS")) {
                myViewHolder.payStatus.setText("已支付");
                myViewHolder.payStatus.setBackgroundResource(2131231137);
            }
        }
        myViewHolder.orderTime.setText("订单时间：" + record.getOrderTime());
        // With an actual amount of 30 this reads 合计金额：￥30.
        myViewHolder.price.setText("合计金额：￥" + record.getActualAmount());
        // A new listener per bind keeps it tied to the holder currently showing this row; the 14
        // is passed through to BannerItemClickListener as it is.
        myViewHolder.itemView.setOnClickListener(new BannerItemClickListener(14, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, since RecyclerView adds the row itself, and the root must be
        // a ConstraintLayout.
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131492954, viewGroup, false);
        // Advanced before each lookup so the exception names the first child that is absent.
        int missingId = R.id.tv_goods_name;
        TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goods_name);
        if (tvGoodsName != null) {
            missingId = R.id.tv_order_num;
            TextView tvOrderNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_num);
            if (tvOrderNum != null) {
                missingId = R.id.tv_order_time;
                TextView tvOrderTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_time);
                if (tvOrderTime != null) {
                    missingId = R.id.tv_pay_status;
                    TextView tvPayStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay_status);
                    if (tvPayStatus != null) {
                        missingId = R.id.tv_price;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                        if (tvPrice != null) {
                            return new MyViewHolder(new ItemOrderBinding((ConstraintLayout) view, tvGoodsName, tvOrderNum, tvOrderTime, tvPayStatus, tvPrice));
                        }
                    }
                }
            }
        }
        // Reached only if one of the five ids is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Caches the five text views once per inflated row; each is null-checked as it is copied from
     * the binding.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView goodsName;
        public final TextView orderNum;
        public final TextView orderTime;
        public final TextView payStatus;
        public final TextView price;

        public MyViewHolder(ItemOrderBinding itemOrderBinding) {
            super(itemOrderBinding.rootLayout);
            TextView tvOrderNum = itemOrderBinding.tvOrderNum;
            Intrinsics.checkNotNullExpressionValue(tvOrderNum, "binding.tvOrderNum");
            this.orderNum = tvOrderNum;
            TextView tvGoodsName = itemOrderBinding.tvGoodsName;
            Intrinsics.checkNotNullExpressionValue(tvGoodsName, "binding.tvGoodsName");
            this.goodsName = tvGoodsName;
            TextView tvPayStatus = itemOrderBinding.tvPayStatus;
            Intrinsics.checkNotNullExpressionValue(tvPayStatus, "binding.tvPayStatus");
            this.payStatus = tvPayStatus;
            TextView tvOrderTime = itemOrderBinding.tvOrderTime;
            Intrinsics.checkNotNullExpressionValue(tvOrderTime, "binding.tvOrderTime");
            this.orderTime = tvOrderTime;
            TextView tvPrice = itemOrderBinding.tvPrice;
            Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
            this.price = tvPrice;
        }
    }
}
