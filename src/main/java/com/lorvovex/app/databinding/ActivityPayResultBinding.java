/*
 * Holds the six views of the pay result screen, including the custom toolbar, so a screen can use
 * them as typed fields. No inflate or bind method exists, so the caller finds each view and passes
 * it, with the root, to the constructor.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.widget.MyToolbar;

/**
 * Binding for the pay result screen: status icon, toolbar, main button, back-home button and status
 * text.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvStatus;

  public ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayStatus,
      @NonNull MyToolbar myToolbar, @NonNull TextView tvOrderDetail, @NonNull TextView tvReturn,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPayStatus = ivPayStatus;
    this.myToolbar = myToolbar;
    this.tvOrderDetail = tvOrderDetail;
    this.tvReturn = tvReturn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
