/*
 * Holds a contract row's text views under a ConstraintLayout root: goods name, order number and
 * time, pay status, price, studio name and tvQuery. The root field is named rootLayout rather than
 * rootView, and getRoot returns it. Compared with ItemOrderBinding, it adds tvQuery and
 * tvStudioName.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one contract row; NewOrderAdapter looks the views up and calls the constructor.
 */
public final class ItemNewOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvStudioName;

  /**
   * The seven parameters after the root are all TextView, so argument order alone decides which
   * text lands in which field.
   */
  public ItemNewOrderBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvGoodsName,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderTime, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvQuery, @NonNull TextView tvStudioName) {
    this.rootLayout = rootLayout;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPayStatus = tvPayStatus;
    this.tvPrice = tvPrice;
    this.tvQuery = tvQuery;
    this.tvStudioName = tvStudioName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
