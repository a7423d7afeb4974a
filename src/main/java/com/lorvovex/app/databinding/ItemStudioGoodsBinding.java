/*
 * Holds one studio goods row's buy area, tag icon, and goods name, price and times texts under a
 * ConstraintLayout root, filled only through the constructor.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one goods row of the studio page; StudioGoodsAdapter looks the views up.
 */
public final class ItemStudioGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimes;

  /**
   * rootView and clBuy are both ConstraintLayout, so passing the buy area as the root compiles but
   * makes getRoot return the wrong view.
   */
  public ItemStudioGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBuy,
      @NonNull ImageView ivTag, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.clBuy = clBuy;
    this.ivTag = ivTag;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvTimes = tvTimes;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers can use constraint APIs on the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
