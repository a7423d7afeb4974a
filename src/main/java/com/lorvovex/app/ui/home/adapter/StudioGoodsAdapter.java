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

/**
 * Lists goods sold by a studio, each row with name, price, usage count and a buy area.
 */
public final class StudioGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Function1<Integer, Unit> listener;
    public final List<StudioDetailBean.Goods> goods;

    public StudioGoodsAdapter(List list) {
        this.goods = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.goods.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        StudioDetailBean.Goods goods = (StudioDetailBean.Goods) this.goods.get(i);
        myViewHolder.goodsNameView.setText(goods.getName());
        // getPartnerGoodsReceiveVO() is dereferenced without a check, so every Goods must carry
        // one or binding throws.
        myViewHolder.priceView.setText(goods.getPartnerGoodsReceiveVO().getPrice());
        // Wraps the quota in full-width parentheses; a quota of 5 shows as （共5次）.
        myViewHolder.timesView.setText("（共" + goods.getPartnerGoodsReceiveVO().getQuota() + "次）");
        // 0 and 8 are View.VISIBLE and View.GONE, so the tag is shown only for goods with a staged
        // payment SKU and takes no space otherwise.
        myViewHolder.tagView.setVisibility(goods.getSkuStagePay() ? 0 : 8);
        // Only the buy area is clickable, not the whole row.
        myViewHolder.buyLayout.setOnClickListener(new BannerItemClickListener(10, this, myViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_studio_goods, viewGroup, false);
        // Each lookup sets i2 before it runs, so the exception names the first missing view in
        // declaration order.
        int i2 = R.id.cl_buy;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_buy);
        if (constraintLayout != null) {
            i2 = R.id.iv_tag;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_tag);
            if (imageView != null) {
                i2 = R.id.ll_text;
                // ll_text is only checked to exist; the binding keeps no field for it.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_text)) != null) {
                    i2 = R.id.tv_goods_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_goods_name);
                    if (textView != null) {
                        i2 = R.id.tv_price;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_price);
                        if (textView2 != null) {
                            i2 = R.id.tv_times;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_times);
                            if (textView3 != null) {
                                return new MyViewHolder(new ItemStudioGoodsBinding((ConstraintLayout) inflate, constraintLayout, imageView,
                                        textView, textView2, textView3));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout buyLayout;
        public final TextView goodsNameView;
        public final TextView priceView;
        public final ImageView tagView;
        public final TextView timesView;

        public MyViewHolder(ItemStudioGoodsBinding itemStudioGoodsBinding) {
            super(itemStudioGoodsBinding.getRoot());
            TextView textView = itemStudioGoodsBinding.tvGoodsName;
            this.goodsNameView = textView;
            TextView textView2 = itemStudioGoodsBinding.tvPrice;
            this.priceView = textView2;
            TextView textView3 = itemStudioGoodsBinding.tvTimes;
            this.timesView = textView3;
            ConstraintLayout constraintLayout = itemStudioGoodsBinding.clBuy;
            this.buyLayout = constraintLayout;
            ImageView imageView = itemStudioGoodsBinding.ivTag;
            this.tagView = imageView;
        }
    }
}
