/*
 * Inflates the main layout and keeps its fragment container and bottom TabLayout next to the
 * ConstraintLayout root. inflate checks fl_container first and tab_layout second. The first null
 * breaks out of the labeled block, and the exception names that id.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.app.R;

/**
 * Binding for the main screen: the fragment container above the bottom tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TabLayout tabLayout;

  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout flContainer,
      @NonNull TabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and the caller must add getRoot() to the window
    // itself.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(root, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast needs the top element of the layout to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) root, flContainer, tabLayout);
    }
    // id still holds the failed lookup: for example tab_layout, when only the container was found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
