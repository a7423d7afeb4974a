/*
 * Holds references to the goods detail layout. These are a ConstraintLayout root, a Banner from
 * the com.youth.banner library, two inner ConstraintLayouts, two images, three LinearLayout groups
 * and eight texts. Instances come from the public constructor, which stores each argument as
 * given, and getRoot returns the root.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Binding for the goods detail screen.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as the library's Banner type, so its own methods can be called without a cast.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clStudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStudioLogo;

  @NonNull
  public final LinearLayout llBuyNotice;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final TextView tvBuyNotice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvTitle;

  public ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clStudio,
      @NonNull ImageView ivBack, @NonNull ImageView ivStudioLogo, @NonNull LinearLayout llBuyNotice,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llOriginalPrice,
      @NonNull TextView tvBuyNotice, @NonNull TextView tvDescription, @NonNull TextView tvDiscount,
      @NonNull TextView tvGoBuy, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvStudioName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBottom = clBottom;
    this.clStudio = clStudio;
    this.ivBack = ivBack;
    this.ivStudioLogo = ivStudioLogo;
    this.llBuyNotice = llBuyNotice;
    this.llDescription = llDescription;
    this.llOriginalPrice = llOriginalPrice;
    this.tvBuyNotice = tvBuyNotice;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvGoBuy = tvGoBuy;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvStudioName = tvStudioName;
    this.tvTitle = tvTitle;
  }

  /**
   * The ConstraintLayout root is returned as View; read rootView directly to keep its type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
