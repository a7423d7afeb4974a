/*
 * Pairs one plan stage's LinearLayout root with its price and time text views. Instances come only
 * from the constructor.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one stage of a payment plan: deduction day and amount.
 */
public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * tvPrice precedes tvTime and both are TextView, so argument order is the only thing keeping
   * amount and day apart.
   */
  public ItemPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
