/*
 * Binds the studio area layout. inflate only inflates, and bind looks up nine child ids in order
 * inside a labeled block, building a nested LayoutEmptyBinding from layout_empty on the way. The
 * first null lookup breaks out, and the error path names the id last assigned. contentLayout is
 * not looked up; bind passes the root for it, so both fields point at one ConstraintLayout.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the studio area: logo, name, goods on sale, phone and location icons, goods grid; the root is the popup anchor.
 */
public final class ActivityStudioAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView whenever the binding comes from bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  /**
   * A nested binding built from the layout_empty view, not the view itself.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  /**
   * Typed as a TextView, so the layout_no_data view must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView layoutNoData;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSale;

  public ActivityStudioAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivPhone,
      @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull TextView layoutNoData,
      @NonNull RecyclerView rvGoods,
      @NonNull TextView tvName,
      @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoData = layoutNoData;
    this.rvGoods = rvGoods;
    this.tvName = tvName;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudioAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; all lookups and failures happen in bind.
    return bind(inflater.inflate(R.layout.activity_studio_area, null, false));
  }

  /**
   * Works on any tree whose root is a ConstraintLayout, so a caller can bind a view inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityStudioAreaBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Kept as a plain View; only LayoutEmptyBinding.bind gets it, and this happens before
      // layout_no_data and the later ids are checked.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      LayoutEmptyBinding layoutEmpty = LayoutEmptyBinding.bind(layoutEmptyView);

      id = R.id.layout_no_data;
      TextView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      // The root is cast twice, once each for rootView and contentLayout; a root that is not a
      // ConstraintLayout throws here.
      return new ActivityStudioAreaBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivBack, ivLocation, ivLogo, ivPhone, layoutEmpty, layoutNoData, rvGoods, tvName, tvSale);
    }
    // Example: if iv_phone and tv_sale are both missing, the lookups stop at iv_phone, so only
    // iv_phone is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
