/*
 * Shows records as RecyclerView rows with a rounded goods cover, card and studio names, a
 * remaining and total count row, a QR code image and an explain text. The constructor stores a
 * Context for image loading, a fixed view type and the caller's list. onCreateViewHolder inflates
 * a row, finds its eight child views and builds MyViewHolder with the stored view type, which
 * decides once per holder whether the QR image shows. onBindViewHolder fills the views and
 * attaches three click handlers, one per tap target.
 */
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

public final class RightsAdapter extends RecyclerView.Adapter {
    /**
     * Passed to ToastUtil.loadRoundImage on each bind; the constructor does not null-check it.
     */
    public final Context context;
    /**
     * Public and never assigned inside the adapter, so it is null until a caller sets it.
     */
    public Function2<ItemType, Integer, Unit> listener;
    public final List<RightsBean.Record> records;
    /**
     * Fixed for the adapter's lifetime; each holder reads it once when it is created.
     */
    public final int viewType;

    /**
     * The type of the listener's first argument; its constants are declared separately from the
     * int codes given to RightsItemClickListener.
     */
    public enum ItemType {
        ITEM,
        QRCODE,
        EXPLAIN
    }

    public RightsAdapter(int viewType, Context context, ArrayList list) {
        // Only the list is checked for null.
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.viewType = viewType;
        // Kept by reference, not copied, so changes to it need a notify call to appear.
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
        RightsBean.Record record = this.records.get(position);
        // The cover is drawn with corners of radius 8.
        ToastUtil.loadRoundImage(this.context, record.getGoodsCover(), myViewHolder.goodsImage, 8);
        myViewHolder.goodsName.setText(record.getCardName());
        myViewHolder.studioName.setText(record.getStudioName());
        // Installment cards hide the remaining/total times row
        if (record.getStagePay()) {
            // INVISIBLE, so the hidden row still keeps its space and the layout does not shift.
            // The count text is not reset, so the old values stay in the hidden views.
            myViewHolder.timesLayout.setVisibility(View.INVISIBLE);
        } else {
            // VISIBLE must be set on every bind, because a recycled row may have been hidden.
            myViewHolder.timesLayout.setVisibility(View.VISIBLE);
            // With 3 remaining out of a quota of 10, the row reads 3 and （共10次）.
            myViewHolder.remainTimes.setText(String.valueOf(record.getRemainTimes()));
            myViewHolder.totalTimes.setText("（共" + record.getQuota() + "次）");
        }
        // Each tap target gets a new RightsItemClickListener per bind with its own code: 0 for the
        // QR image, 1 for the explain text, 2 for the whole row.
        myViewHolder.qrCodeImage.setOnClickListener(new RightsItemClickListener(this, myViewHolder, 0));
        myViewHolder.explain.setOnClickListener(new RightsItemClickListener(this, myViewHolder, 1));
        myViewHolder.itemView.setOnClickListener(new RightsItemClickListener(this, myViewHolder, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131492959, viewGroup, false);
        // The cast needs the layout root to be a ConstraintLayout, and it happens before any child
        // lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Advanced before each of the eight lookups so the exception names the first child that is
        // missing.
        int missingId = R.id.iv_goods;
        ImageView ivGoods = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_goods);
        if (ivGoods != null) {
            missingId = R.id.iv_qr_code;
            ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_qr_code);
            if (ivQrCode != null) {
                missingId = R.id.ll_times;
                LinearLayout llTimes = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_times);
                if (llTimes != null) {
                    missingId = R.id.tv_explain;
                    TextView tvExplain = (TextView) ViewBindings.findChildViewById(view, R.id.tv_explain);
                    if (tvExplain != null) {
                        missingId = R.id.tv_goods_name;
                        TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goods_name);
                        if (tvGoodsName != null) {
                            missingId = R.id.tv_studio_name;
                            TextView tvStudioName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_studio_name);
                            if (tvStudioName != null) {
                                missingId = R.id.tv_times;
                                TextView tvTimes = (TextView) ViewBindings.findChildViewById(view, R.id.tv_times);
                                if (tvTimes != null) {
                                    missingId = R.id.tv_total_times;
                                    TextView tvTotalTimes = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_times);
                                    if (tvTotalTimes != null) {
                                        return new MyViewHolder(this.viewType, new ItemRightsBinding(constraintLayout, ivGoods, ivQrCode, llTimes, tvExplain, tvGoodsName, tvStudioName, tvTimes, tvTotalTimes));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required id is absent from the inflated row.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Holds the eight child views found once per row, each null-checked as it is copied from the
     * binding, so binds never search the tree.
     */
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
            TextView tvGoodsName = itemRightsBinding.tvGoodsName;
            Intrinsics.checkNotNullExpressionValue(tvGoodsName, "binding.tvGoodsName");
            this.goodsName = tvGoodsName;
            ImageView ivGoods = itemRightsBinding.ivGoods;
            Intrinsics.checkNotNullExpressionValue(ivGoods, "binding.ivGoods");
            this.goodsImage = ivGoods;
            ImageView ivQrCode = itemRightsBinding.ivQrCode;
            Intrinsics.checkNotNullExpressionValue(ivQrCode, "binding.ivQrCode");
            this.qrCodeImage = ivQrCode;
            LinearLayout llTimes = itemRightsBinding.llTimes;
            Intrinsics.checkNotNullExpressionValue(llTimes, "binding.llTimes");
            this.timesLayout = llTimes;
            TextView tvTimes = itemRightsBinding.tvTimes;
            Intrinsics.checkNotNullExpressionValue(tvTimes, "binding.tvTimes");
            this.remainTimes = tvTimes;
            TextView tvTotalTimes = itemRightsBinding.tvTotalTimes;
            Intrinsics.checkNotNullExpressionValue(tvTotalTimes, "binding.tvTotalTimes");
            this.totalTimes = tvTotalTimes;
            TextView tvStudioName = itemRightsBinding.tvStudioName;
            Intrinsics.checkNotNullExpressionValue(tvStudioName, "binding.tvStudioName");
            this.studioName = tvStudioName;
            TextView tvExplain = itemRightsBinding.tvExplain;
            Intrinsics.checkNotNullExpressionValue(tvExplain, "binding.tvExplain");
            this.explain = tvExplain;
            // QR code is hidden for view type 1
            if (viewType == 1) {
                // GONE rather than INVISIBLE, so the image takes no space; setting it only in the
                // constructor is enough because a holder's view type never changes.
                ivQrCode.setVisibility(View.GONE);
            }
        }
    }
}
