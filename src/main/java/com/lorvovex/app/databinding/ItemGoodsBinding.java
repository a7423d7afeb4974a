/*
 * Gathers the views of one goods card, rooted at a CardView: image and tag icons, distance and
 * count rows with their texts, and title, price and discount texts. It is built only through the
 * constructor, which stores the root and nine child references without checks.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one goods card of the two-column grid; GoodsAdapter looks the views up and calls the
 * constructor.
 */
public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llKm;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five TextView parameters come last, in the order tvDiscount, tvKm, tvNum, tvPrice,
   * tvTitle. A caller who mixes up two of them still compiles, and the card then shows the wrong
   * value.
   */
  public ItemGoodsBinding(@NonNull CardView rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivTag, @NonNull LinearLayout llKm, @NonNull LinearLayout llNum,
      @NonNull TextView tvDiscount, @NonNull TextView tvKm, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivTag = ivTag;
    this.llKm = llKm;
    this.llNum = llNum;
    this.tvDiscount = tvDiscount;
    this.tvKm = tvKm;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
