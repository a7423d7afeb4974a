/*
 * Shows a studio's goods. Each row has the goods name, the price and quota from its partner goods
 * record, a tag icon, and a buy area. The buy area's click handler holds the adapter and the
 * holder. onCreateViewHolder checks that all six child views exist before it builds the binding.
 * It throws a NullPointerException naming the first one missing. The ll_text container is checked
 * for presence only and is not passed into the binding.
 */
package com.lorvovex.app.ui.home.adapter;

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
import com.lorvovex.app.databinding.ItemStudioGoodsBinding;
import com.lorvovex.app.ui.home.bean.StudioDetailBean;

import app.click.BannerItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StudioGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public callback from an Int position to Kotlin's Unit. It is set from outside and not
     * invoked in this class.
     */
    public Function1<Integer, Unit> listener;
    /**
     * The constructor accepts a raw List and assigns it unchecked, so elements are only proved to
     * be Goods when the cast at bind runs.
     */
    public final List<StudioDetailBean.Goods> goods;

    public StudioGoodsAdapter(List list) {
        this.goods = list;
    }

    @Override
    public final int getItemCount() {
        return this.goods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        StudioDetailBean.Goods goods = (StudioDetailBean.Goods) this.goods.get(position);
        myViewHolder.goodsNameView.setText(goods.getName());
        // Each goods needs a non-null partner goods record, because its price and its quota are
        // both read from it.
        myViewHolder.priceView.setText(goods.getPartnerGoodsReceiveVO().getPrice());
        // The quota goes inside full-width parentheses; for example, a quota of 5 renders as
        // （共5次）.
        myViewHolder.timesView.setText("（共" + goods.getPartnerGoodsReceiveVO().getQuota() + "次）");
        // The tag is shown only for goods with a staged payment SKU and takes no space otherwise.
        myViewHolder.tagView.setVisibility(goods.getSkuStagePay() ? View.VISIBLE : View.GONE);
        // Only the buy area reacts to taps; the rest of the row has no click handler.
        myViewHolder.buyLayout.setOnClickListener(new BannerItemClickListener(10, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studio_goods, parent, false);
        // Each lookup sets missingId before it runs, so the exception names the first missing view in
        // declaration order.
        int missingId = R.id.cl_buy;
        ConstraintLayout clBuy = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_buy);
        if (clBuy != null) {
            missingId = R.id.iv_tag;
            ImageView ivTag = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_tag);
            if (ivTag != null) {
                missingId = R.id.ll_text;
                // ll_text only has to exist; its reference is not kept, because the binding and
                // holder never use it.
                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_text)) != null) {
                    missingId = R.id.tv_goods_name;
                    TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_goods_name);
                    if (tvGoodsName != null) {
                        missingId = R.id.tv_price;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price);
                        if (tvPrice != null) {
                            missingId = R.id.tv_times;
                            TextView tvTimes = (TextView) ViewBindings.findChildViewById(root, R.id.tv_times);
                            if (tvTimes != null) {
                                // The binding takes its views in the order root, buy area, tag,
                                // name, price, times, and the holder reads them back by field.
                                return new MyViewHolder(new ItemStudioGoodsBinding((ConstraintLayout) root, clBuy, ivTag,
                                        tvGoodsName, tvPrice, tvTimes));
                            }
                        }
                    }
                }
            }
        }
        // Example: if cl_buy, iv_tag, ll_text and tv_goods_name are found but tv_price is not,
        // missingId was last set to tv_price, so the message names tv_price.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout buyLayout;
        public final TextView goodsNameView;
        public final TextView priceView;
        public final ImageView tagView;
        public final TextView timesView;

        public MyViewHolder(ItemStudioGoodsBinding itemStudioGoodsBinding) {
            super(itemStudioGoodsBinding.getRoot());
            this.goodsNameView = itemStudioGoodsBinding.tvGoodsName;
            this.priceView = itemStudioGoodsBinding.tvPrice;
            this.timesView = itemStudioGoodsBinding.tvTimes;
            this.buyLayout = itemStudioGoodsBinding.clBuy;
            this.tagView = itemStudioGoodsBinding.ivTag;
        }
    }
}
