/*
 * Holds typed references to the about screen's views. inflate builds the tree from
 * activity_about_us, finds the text view by id, and passes both views to the constructor; getRoot
 * returns the ConstraintLayout root.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView aboutText;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView aboutText) {
    this.rootLayout = rootLayout;
    this.aboutText = aboutText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates activity_about_us; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the root has no layout params
    // until the caller adds it to a container.
    View root = inflater.inflate(R.layout.activity_about_us, null, false);
    TextView aboutText = ViewBindings.findChildViewById(root, R.id.about_text);
    if (aboutText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.about_text)));
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityAboutUsBinding((ConstraintLayout) root, aboutText);
  }
}
