package com.lorvovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the shared empty-state layout, whose root is the empty layout itself.
 */
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  public LayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Casts the given view directly, so a root that is not a constraint layout throws a class cast
   * exception.
   */
  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

    // Both fields get the same view.
    return new LayoutEmptyBinding(emptyLayout, emptyLayout);
  }
}
