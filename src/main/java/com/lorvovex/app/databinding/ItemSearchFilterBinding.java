/*
 * Holds a TextView root and a filter text view. The constructor stores its filterText argument in
 * tvFilterOption, and getRoot returns rootView for attaching the row.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchFilterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvFilterOption;

  public ItemSearchFilterBinding(@NonNull TextView rootView, @NonNull TextView filterText) {
    this.rootView = rootView;
    this.tvFilterOption = filterText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
