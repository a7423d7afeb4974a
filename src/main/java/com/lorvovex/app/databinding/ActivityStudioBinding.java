/*
 * Binds the studio page layout. inflate only inflates, and bind looks up seven child ids in order
 * inside a labeled block, breaking out at the first null to an error naming that id. contentLayout
 * is not looked up; bind passes the root for it, so both fields hold the same ConstraintLayout.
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
 * Binding for the studio page: logo, full name, address, phone, navigation and goods rows; the root is the popup anchor.
 */
public final class ActivityStudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView when the binding is built by bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvPhone;

  /**
   * A direct caller must supply all nine views; nothing here checks for null or ties contentLayout
   * to rootView.
   */
  public ActivityStudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo,
      @NonNull RecyclerView rvGoods,
      @NonNull TextView tvAddress,
      @NonNull TextView tvName,
      @NonNull TextView tvNavigation,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.rvGoods = rvGoods;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNavigation = tvNavigation;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches getRoot(), and bind reports any missing view.
    return bind(inflater.inflate(R.layout.activity_studio, null, false));
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityStudioBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All seven views were found; the double cast needs a ConstraintLayout root or throws
      // ClassCastException.
      return new ActivityStudioBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivBack, ivLogo, rvGoods, tvAddress, tvName, tvNavigation, tvPhone);
    }
    // Example: with tv_address and tv_phone absent, the walk stops at tv_address after three
    // successful lookups, so only tv_address is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
