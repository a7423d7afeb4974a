/*
 * Holds a LinearLayout root and eight child views for the stage-pay confirm layout. Only a
 * constructor and getRoot are defined, so whoever creates an instance must find the views and pass
 * them in.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the stage-pay confirm screen: the plan list, the next button and the bean's texts
 * (product, subscription no, periods, price, studio, date).
 */
public final class ActivityConfirmOrderNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOutSubscriptionNo;

  @NonNull
  public final TextView tvPeriods;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvTime;

  public ActivityConfirmOrderNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPlan, @NonNull TextView tvAction, @NonNull TextView tvGoodsName,
      @NonNull TextView tvOutSubscriptionNo, @NonNull TextView tvPeriods, @NonNull TextView tvPrice,
      @NonNull TextView tvStudioName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvPlan = rvPlan;
    this.tvAction = tvAction;
    this.tvGoodsName = tvGoodsName;
    this.tvOutSubscriptionNo = tvOutSubscriptionNo;
    this.tvPeriods = tvPeriods;
    this.tvPrice = tvPrice;
    this.tvStudioName = tvStudioName;
    this.tvTime = tvTime;
  }

  /**
   * Returns the LinearLayout typed as View, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
