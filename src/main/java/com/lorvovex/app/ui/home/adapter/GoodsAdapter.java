/*
 * Binds GoodsBean.Goods.Record items into card rows showing an image, a tag icon, a discount
 * label, the title, the price, and either a view count or a distance. Image width is fixed at
 * construction as half the screen width minus a 36 dp margin, and one Glide option set covers
 * placeholder, error image, center-crop, 15 dp rounded corners and resource disk caching. When a
 * record already reports a positive height, the image is loaded straight at that size; otherwise
 * the file is downloaded through GoodsImageTarget. The type field decides whether the view-count
 * row or the distance row is shown.
 */
package com.lorvovex.app.ui.home.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorvovex.app.app.App;
import com.lorvovex.app.databinding.ItemGoodsBinding;
import com.lorvovex.app.ui.home.bean.GoodsBean;

import app.click.BannerItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.lorvovex.app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public final class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.MyViewHolder> {
    /**
     * Used as the Glide request context for every image load.
     */
    public final Context context;
    public final RequestOptions imageOptions;
    /**
     * Example: if dp2px(36.0f) returns 108 on a 1080-pixel-wide screen, the width is (1080 - 108)
     * / 2 = 486 pixels.
     */
    public final int imageWidth;
    /**
     * Owner-assigned callback taking an Integer; this class never calls it.
     */
    public Function1<Integer, Unit> onItemClick;
    public final List<GoodsBean.Goods.Record> goodsList;
    /**
     * When it is 1, rows show the page-view count and hide the distance. Any other value shows the
     * distance and hides the page-view count.
     */
    public int type;

    @Override
    public int getItemCount() {
        return this.goodsList.size();
    }

    public GoodsAdapter(int type, Context context, List<GoodsBean.Goods.Record> list) {
        this.context = context;
        this.goodsList = list;
        this.type = type;
        // Reads the default display's size through the application context, so the width is
        // computed once and a later rotation does not update it.
        Display defaultDisplay = ((WindowManager) App.getInstance().getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Two columns sharing the screen width minus the margins
        this.imageWidth = (point.x - DensityUtil.dp2px(36.0f)) / 2;
        // The same resource serves as both the placeholder and the error image, and it is also the
        // image used for records without an image.
        this.imageOptions = new RequestOptions().placeholder(2131230982).error(2131230982)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(15.0f))))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView tagImage;
        public final TextView discountText;
        public final TextView titleText;
        public final TextView priceText;
        public final LinearLayout distanceLayout;
        public final TextView distanceText;
        public final LinearLayout pageViewLayout;
        public final TextView pageViewText;

        public MyViewHolder(ItemGoodsBinding itemGoodsBinding) {
            super(itemGoodsBinding.rootView);
            this.imageView = itemGoodsBinding.ivImg;
            this.tagImage = itemGoodsBinding.ivTag;
            this.discountText = itemGoodsBinding.tvDiscount;
            this.titleText = itemGoodsBinding.tvTitle;
            this.priceText = itemGoodsBinding.tvPrice;
            this.distanceLayout = itemGoodsBinding.llKm;
            this.distanceText = itemGoodsBinding.tvKm;
            this.pageViewLayout = itemGoodsBinding.llNum;
            this.pageViewText = itemGoodsBinding.tvNum;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492947, parent, false);
        // Set to each ID just before that ID is looked up, so the exception at the end names the
        // first child that is missing.
        int missingId = 2131296580;
        ImageView ivImg = (ImageView) ViewBindings.findChildViewById(view, 2131296580);
        if (ivImg != null) {
            missingId = 2131296601;
            ImageView ivTag = (ImageView) ViewBindings.findChildViewById(view, 2131296601);
            if (ivTag != null) {
                missingId = 2131296636;
                LinearLayout llKm = (LinearLayout) ViewBindings.findChildViewById(view, 2131296636);
                if (llKm != null) {
                    missingId = 2131296639;
                    LinearLayout llNum = (LinearLayout) ViewBindings.findChildViewById(view, 2131296639);
                    if (llNum != null) {
                        missingId = 2131297007;
                        TextView tvDiscount = (TextView) ViewBindings.findChildViewById(view, 2131297007);
                        if (tvDiscount != null) {
                            missingId = 2131297023;
                            TextView tvKm = (TextView) ViewBindings.findChildViewById(view, 2131297023);
                            if (tvKm != null) {
                                missingId = 2131297036;
                                TextView tvNum = (TextView) ViewBindings.findChildViewById(view, 2131297036);
                                if (tvNum != null) {
                                    missingId = 2131297050;
                                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, 2131297050);
                                    if (tvPrice != null) {
                                        missingId = 2131297075;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, 2131297075);
                                        if (tvTitle != null) {
                                            // The root is cast to CardView, and the nine children
                                            // are passed to the binding in the order its
                                            // constructor expects.
                                            ItemGoodsBinding binding = new ItemGoodsBinding((CardView) view, ivImg, ivTag,
                                                    llKm, llNum, tvDiscount, tvKm, tvNum, tvPrice, tvTitle);
                                            return new MyViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the nine lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CharSequence title;
        boolean noImage;
        int visibility;
        GoodsBean.Goods.Record record = this.goodsList.get(position);
        // A null image list and an empty one are handled the same way.
        if (record.getGoodsImage() == null || record.getGoodsImage().isEmpty()) {
            noImage = true;
        } else {
            noImage = false;
        }
        int width = this.imageWidth;
        // An empty first URL also takes the placeholder path.
        if (!noImage && record.getGoodsImage().get(0).length() > 0) {
            String imageUrl = record.getGoodsImage().get(0);
            // The height is read through getAbsoluteAdapterPosition, while the record itself comes
            // from position. A positive height sets the view's layout height and is also passed to
            // override together with imageWidth.
            if (this.goodsList.get(holder.getAbsoluteAdapterPosition()).getHeight() > 0) {
                holder.imageView.getLayoutParams().height = this.goodsList.get(holder.getAbsoluteAdapterPosition()).getHeight();
                Glide.with(this.context).load(imageUrl).apply(this.imageOptions)
                        .override(width, this.goodsList.get(holder.getAbsoluteAdapterPosition()).getHeight())
                        .into(holder.imageView);
            } else {
                // Without a known height, the raw file is downloaded, and GoodsImageTarget
                // receives the holder, this adapter and the URL. This method sets no image size in
                // that case.
                Glide.with(this.context).downloadOnly().load(imageUrl).into(new GoodsImageTarget(holder, this, imageUrl));
            }
        } else {
            // Records without an image get a square imageWidth by imageWidth box holding the
            // placeholder resource.
            holder.imageView.getLayoutParams().width = width;
            holder.imageView.getLayoutParams().height = width;
            holder.imageView.setImageResource(2131230982);
        }
        if (record.getStagePay()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        holder.tagImage.setVisibility(visibility);
        // The discount is shown by plain concatenation with the suffix, so a value of 8.0 shows as
        // "8.0" followed by that suffix. While the label is visible, the title starts with a fixed
        // run of spaces; with no discount it starts with the name itself.
        if (record.getDiscount() > 0.0d) {
            holder.discountText.setVisibility(View.VISIBLE);
            holder.discountText.setText(record.getDiscount() + "折");
            title = "　　　  " + record.getGoodsName();
        } else {
            holder.discountText.setVisibility(View.GONE);
            title = record.getGoodsName();
        }
        holder.titleText.setText(title);
        holder.priceText.setText(record.getPrice());
        if (this.type == 1) {
            String pageViews = record.getPageViews();
            if (pageViews != null) {
                // pageViews must be a decimal integer string, since Integer.parseInt throws
                // NumberFormatException otherwise. For example, "1500" shows as "999+" and "42"
                // shows unchanged.
                if (Integer.parseInt(pageViews) > 999) {
                    pageViews = "999+";
                }
                holder.pageViewText.setText(pageViews);
                holder.pageViewLayout.setVisibility(View.VISIBLE);
            }
            // When pageViews is null, the view-count text and visibility are left as they were,
            // but the distance row is still hidden.
            holder.distanceLayout.setVisibility(View.GONE);
        } else {
            boolean noDistance = false;
            String distance = record.getDistance();
            // A null or empty distance hides the distance row. Otherwise "2.5" is shown as
            // "2.5km".
            if (distance == null || distance.length() == 0) {
                noDistance = true;
            }
            if (noDistance) {
                holder.distanceLayout.setVisibility(View.GONE);
            } else {
                holder.distanceLayout.setVisibility(View.VISIBLE);
                holder.distanceText.setText(record.getDistance() + "km");
            }
            holder.pageViewLayout.setVisibility(View.GONE);
        }
        // A new listener is created on each bind so it refers to this holder.
        holder.itemView.setOnClickListener(new BannerItemClickListener(5, this, holder));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so RecyclerView will not reuse a holder from one
        // position for another; each row's holder is created for that position alone.
        return position;
    }
}
