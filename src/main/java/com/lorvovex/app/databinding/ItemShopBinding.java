/*
 * Holds one studio row's image, location row, and area, location and name texts under a
 * ConstraintLayout root. The constructor is its only way in and keeps the six references as given.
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
 * Binding for one studio row of the shop tab; ShopAdapter looks the views up and calls the
 * constructor.
 */
public final class ItemShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * tvArea, tvLocation and tvName are three TextView parameters in a row. Their order must match
   * the fields, or the row shows text in the wrong place.
   */
  public ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShop,
      @NonNull LinearLayout llLocation, @NonNull TextView tvArea, @NonNull TextView tvLocation,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.llLocation = llLocation;
    this.tvArea = tvArea;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
