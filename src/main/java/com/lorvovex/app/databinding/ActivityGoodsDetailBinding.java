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
 * Binding for the goods detail screen. GoodsDetailActivity reads the letter fields, ResultObserver
 * reads the named ones; both name the same views.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner b;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final ConstraintLayout d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ImageView ivStudioLogo;

  @NonNull
  public final LinearLayout layoutBuyNotice;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutOriginalPrice;

  @NonNull
  public final TextView tvBuyNotice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvName;

  public ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner b,
      @NonNull ConstraintLayout c, @NonNull ConstraintLayout d, @NonNull ImageView e,
      @NonNull ImageView f, @NonNull LinearLayout g, @NonNull LinearLayout h,
      @NonNull LinearLayout i, @NonNull TextView j, @NonNull TextView k, @NonNull TextView l,
      @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p,
      @NonNull TextView q) {
    this.rootView = rootView;
    this.b = this.banner = b;
    this.c = this.layoutBottom = c;
    this.d = d;
    this.e = e;
    this.f = this.ivStudioLogo = f;
    this.g = this.layoutBuyNotice = g;
    this.h = this.layoutDescription = h;
    this.i = this.layoutOriginalPrice = i;
    this.j = this.tvBuyNotice = j;
    this.k = this.tvDescription = k;
    this.l = this.tvDiscount = l;
    this.m = this.tvBuy = m;
    this.n = this.tvOriginalPrice = n;
    this.o = this.tvPrice = o;
    this.p = this.tvStudioName = p;
    this.q = this.tvName = q;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
