/*
 * Holds an indicator ImageView as both rootView and ivIndicator. The constructor takes one
 * argument for each field, and getRoot returns rootView.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOptionIndicatorBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivIndicator;

  public ItemOptionIndicatorBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivIndicator) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
