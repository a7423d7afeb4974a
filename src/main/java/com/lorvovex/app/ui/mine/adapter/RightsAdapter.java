package com.lorvovex.app.ui.mine.adapter;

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
import com.lorvovex.app.databinding.ItemRightsBinding;
import com.lorvovex.app.ui.mine.bean.RightsBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.RightsItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.lorvovex.app.util.ToastUtil;

/**
 * Rows of rights cards. viewType is fixed for the whole adapter and passed to every holder.
 */
public final class RightsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public Function2<ItemType, Integer, Unit> listener;
    public final List<RightsBean.Record> records;
    public final int viewType;

    /**
     * The order matches the click tags used in binding: ITEM 0, QRCODE 1, EXPLAIN 2. The tags set
     * on the views are not in that order.
     */
    public enum ItemType {
        ITEM,
        QRCODE,
        EXPLAIN
    }

    public RightsAdapter(int viewType, Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.viewType = viewType;
        this.records = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        RightsBean.Record record = this.records.get(position);
        // The cover is drawn with corners of radius 8.
        ToastUtil.loadRoundImage(this.context, record.getGoodsCover(), myViewHolder.goodsImage, 8);
        myViewHolder.goodsName.setText(record.getCardName());
        myViewHolder.studioName.setText(record.getStudioName());
        // Installment cards hide the remaining/total times row
        if (record.getStagePay()) {
            // 4 is INVISIBLE, so the hidden row still keeps its space and the layout does not
            // shift. The count text is not reset, so the old values stay in the hidden views.
            myViewHolder.timesLayout.setVisibility(4);
        } else {
            // 0 is VISIBLE; it must be set on every bind, because a recycled row may have been
            // hidden.
            myViewHolder.timesLayout.setVisibility(0);
            myViewHolder.remainTimes.setText(String.valueOf(record.getRemainTimes()));
            // For example, a quota of 10 shows "（共10次）".
            myViewHolder.totalTimes.setText("（共" + record.getQuota() + "次）");
        }
        // Tag 0 is the QR image, tag 1 the explanation and tag 2 the whole row.
        myViewHolder.qrCodeImage.setOnClickListener(new RightsItemClickListener(this, myViewHolder, 0));
        myViewHolder.explain.setOnClickListener(new RightsItemClickListener(this, myViewHolder, 1));
        myViewHolder.itemView.setOnClickListener(new RightsItemClickListener(this, myViewHolder, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131492959, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId tracks the current lookup so the exception reports the first absent id.
        int missingId = R.id.iv_goods;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goods);
        if (imageView != null) {
            missingId = R.id.iv_qr_code;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_qr_code);
            if (imageView2 != null) {
                missingId = R.id.ll_times;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_times);
                if (linearLayout != null) {
                    missingId = R.id.tv_explain;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_explain);
                    if (textView != null) {
                        missingId = R.id.tv_goods_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goods_name);
                        if (textView2 != null) {
                            missingId = R.id.tv_studio_name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_studio_name);
                            if (textView3 != null) {
                                missingId = R.id.tv_times;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_times);
                                if (textView4 != null) {
                                    missingId = R.id.tv_total_times;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_times);
                                    if (textView5 != null) {
                                        return new MyViewHolder(this.viewType, new ItemRightsBinding(constraintLayout, imageView, imageView2, linearLayout, textView, textView2, textView3, textView4, textView5));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView explain;
        public final TextView goodsName;
        public final ImageView goodsImage;
        public final ImageView qrCodeImage;
        public final TextView remainTimes;
        public final TextView studioName;
        public final LinearLayout timesLayout;
        public final TextView totalTimes;

        public MyViewHolder(int viewType, ItemRightsBinding itemRightsBinding) {
            super(itemRightsBinding.rootLayout);
            TextView textView = itemRightsBinding.tvGoodsName;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvGoodsName");
            this.goodsName = textView;
            ImageView imageView = itemRightsBinding.ivGoods;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivGoods");
            this.goodsImage = imageView;
            ImageView imageView2 = itemRightsBinding.ivQrCode;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivQrCode");
            this.qrCodeImage = imageView2;
            LinearLayout linearLayout = itemRightsBinding.llTimes;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llTimes");
            this.timesLayout = linearLayout;
            TextView textView2 = itemRightsBinding.tvTimes;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTimes");
            this.remainTimes = textView2;
            TextView textView3 = itemRightsBinding.tvTotalTimes;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvTotalTimes");
            this.totalTimes = textView3;
            TextView textView4 = itemRightsBinding.tvStudioName;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvStudioName");
            this.studioName = textView4;
            TextView textView5 = itemRightsBinding.tvExplain;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvExplain");
            this.explain = textView5;
            // QR code is hidden for view type 1
            if (viewType == 1) {
                imageView2.setVisibility(8);
            }
        }
    }
}
