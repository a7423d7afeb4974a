package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the about screen; the root and the text view are both required and set once.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView aboutText;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView aboutText) {
    this.rootLayout = rootLayout;
    this.aboutText = aboutText;
  }

  /**
   * Callers attach this layout as the whole screen.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
