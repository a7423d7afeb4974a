/*
 * Wraps an empty-state view that is itself a ConstraintLayout. bind casts the given view and
 * stores it as both rootView and emptyView.
 */
package com.lorvovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  public LayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // A view that is not a ConstraintLayout throws ClassCastException here. No child is looked up,
    // so bind raises no missing-view error.
    ConstraintLayout emptyView = (ConstraintLayout) rootView;

    return new LayoutEmptyBinding(emptyView, emptyView);
  }
}
