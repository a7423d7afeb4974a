/*
 * Holds the complaint row's title, date, status and look text views under a ConstraintLayout root.
 * There is no inflate method, so the constructor's caller supplies every reference and is
 * responsible for it.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one complaint row; ComplaintAdapter inflates it and builds it.
 */
public final class ItemComplaintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four parameters after the root are TextView, so only argument order keeps tvDate, tvLook,
   * tvStatus and tvTitle apart.
   */
  public ItemComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvLook, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLook = tvLook;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
