/*
 * Holds one rights card row's views under a ConstraintLayout root named rootLayout: goods image
 * and QR code icons, a times row, and explain, goods name, studio name, times and total-times
 * texts. There is no inflate method, so each instance is built by a caller passing all nine views
 * to the constructor.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one rights card row; RightsAdapter looks the views up and calls the constructor.
 */
public final class ItemRightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTotalTimes;

  /**
   * ivGoods and ivQrCode are both ImageView, and the last five parameters are all TextView, so a
   * reordering by the caller compiles without any warning.
   */
  public ItemRightsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivGoods,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llTimes, @NonNull TextView tvExplain,
      @NonNull TextView tvGoodsName, @NonNull TextView tvStudioName, @NonNull TextView tvTimes,
      @NonNull TextView tvTotalTimes) {
    this.rootLayout = rootLayout;
    this.ivGoods = ivGoods;
    this.ivQrCode = ivQrCode;
    this.llTimes = llTimes;
    this.tvExplain = tvExplain;
    this.tvGoodsName = tvGoodsName;
    this.tvStudioName = tvStudioName;
    this.tvTimes = tvTimes;
    this.tvTotalTimes = tvTotalTimes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
