/*
 * Shows a list of records as RecyclerView rows, each with a subscription number, goods and studio
 * names, sign time, amount and a status badge. The constructor keeps the caller's list and loads a
 * status-label string array once. onCreateViewHolder inflates a row, looks up its seven text views
 * and wraps them in MyViewHolder. onBindViewHolder fills those views from the record at the given
 * position and attaches fresh click handlers to the query button and to the whole row, each tagged
 * with its own code.
 */
package com.lorvovex.app.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.app.App;
import com.lorvovex.app.databinding.ItemNewOrderBinding;
import com.lorvovex.app.ui.mine.bean.StageRecordBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.ItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewOrderAdapter extends RecyclerView.Adapter {
    /**
     * Public and never assigned inside the adapter, so it stays null until a caller sets it.
     */
    public Function2<ItemType, Integer, Unit> listener;
    /**
     * Holds the list passed to the constructor by reference, so later edits to that list reach the
     * screen only through RecyclerView's notify calls.
     */
    public final List<StageRecordBean.Record> records;
    /**
     * Read once in the constructor; the statuses below index it at 1 through 4, so the array needs
     * at least five entries or END throws ArrayIndexOutOfBoundsException.
     */
    public final String[] statusLabels;

    public NewOrderAdapter(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.records = list;
        this.statusLabels = App.getInstance().getResources().getStringArray(2130903043);
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        StageRecordBean.Record record = this.records.get(position);
        myViewHolder.orderNum.setText("合约号：" + record.getSubscriptionNo());
        myViewHolder.goodsName.setText(record.getGoodsName());
        myViewHolder.studioName.setText(record.getStudioName());
        myViewHolder.orderTime.setText("合约时间：" + record.getSignTime());
        // Plain string concatenation, so an amount of 99.5 shows as 合计金额：￥99.5 and a null amount
        // as the text null.
        myViewHolder.price.setText("合计金额：￥" + record.getOrderAmount());
        // Used without a null check, so each record must carry a non-null status or the hashCode
        // call below throws.
        String orderStatus = record.getOrderStatus();
        // Status label and badge background; unknown statuses leave the view unchanged
        switch (orderStatus.hashCode()) {
            case -1986416409:
                if (orderStatus.equals("NORMAL")) {
                    myViewHolder.payStatus.setText(this.statusLabels[1]);
                    myViewHolder.payStatus.setBackgroundResource(2131231137);
                }
                break;
            case -1941992146:
                if (orderStatus.equals("PAUSED")) {
                    myViewHolder.payStatus.setText(this.statusLabels[2]);
                    myViewHolder.payStatus.setBackgroundResource(2131231148);
                }
                break;
            case 68795:
                if (orderStatus.equals("END")) {
                    // END reads index 4 while SURRENDER reads index 3, so the labels are not in
                    // the order the cases appear.
                    myViewHolder.payStatus.setText(this.statusLabels[4]);
                    myViewHolder.payStatus.setBackgroundResource(2131231138);
                }
                break;
            case 294720454:
                if (orderStatus.equals("SURRENDER")) {
                    myViewHolder.payStatus.setText(this.statusLabels[3]);
                    myViewHolder.payStatus.setBackgroundResource(2131231145);
                }
                break;
            default:
                break;
        }
        // New listeners are created on every bind so each refers to the holder now showing this
        // row; code 0 marks the query button.
        myViewHolder.queryButton.setOnClickListener(new ItemClickListener(this, myViewHolder, 0));
        // Code 1 marks a tap anywhere else on the row.
        myViewHolder.itemView.setOnClickListener(new ItemClickListener(this, myViewHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the root
        // must be a ConstraintLayout for the cast below.
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131492951, viewGroup, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception names exactly that view.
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
                            missingId = R.id.tv_query;
                            TextView tvQuery = (TextView) ViewBindings.findChildViewById(view, R.id.tv_query);
                            if (tvQuery != null) {
                                missingId = R.id.tv_studio_name;
                                TextView tvStudioName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_studio_name);
                                if (tvStudioName != null) {
                                    // Reached only when all seven children were found.
                                    return new MyViewHolder(new ItemNewOrderBinding((ConstraintLayout) view, tvGoodsName, tvOrderNum, tvOrderTime, tvPayStatus, tvPrice, tvQuery, tvStudioName));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only if the inflated layout lacks one of the ids; the message gives the resource
        // name of the first missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public enum ItemType {
        QUERY,
        ITEM
    }

    /**
     * Caches the bound views once per inflated row so binding never searches the view tree again;
     * checkNotNullExpressionValue throws if a binding field is null.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView goodsName;
        public final TextView orderNum;
        public final TextView orderTime;
        public final TextView payStatus;
        public final TextView price;
        public final TextView queryButton;
        public final TextView studioName;

        public MyViewHolder(ItemNewOrderBinding itemNewOrderBinding) {
            super(itemNewOrderBinding.rootLayout);
            TextView tvOrderNum = itemNewOrderBinding.tvOrderNum;
            Intrinsics.checkNotNullExpressionValue(tvOrderNum, "binding.tvOrderNum");
            this.orderNum = tvOrderNum;
            TextView tvGoodsName = itemNewOrderBinding.tvGoodsName;
            Intrinsics.checkNotNullExpressionValue(tvGoodsName, "binding.tvGoodsName");
            this.goodsName = tvGoodsName;
            TextView tvPayStatus = itemNewOrderBinding.tvPayStatus;
            Intrinsics.checkNotNullExpressionValue(tvPayStatus, "binding.tvPayStatus");
            this.payStatus = tvPayStatus;
            TextView tvOrderTime = itemNewOrderBinding.tvOrderTime;
            Intrinsics.checkNotNullExpressionValue(tvOrderTime, "binding.tvOrderTime");
            this.orderTime = tvOrderTime;
            TextView tvStudioName = itemNewOrderBinding.tvStudioName;
            Intrinsics.checkNotNullExpressionValue(tvStudioName, "binding.tvStudioName");
            this.studioName = tvStudioName;
            TextView tvPrice = itemNewOrderBinding.tvPrice;
            Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
            this.price = tvPrice;
            TextView tvQuery = itemNewOrderBinding.tvQuery;
            Intrinsics.checkNotNullExpressionValue(tvQuery, "binding.tvQuery");
            this.queryButton = tvQuery;
        }
    }
}
