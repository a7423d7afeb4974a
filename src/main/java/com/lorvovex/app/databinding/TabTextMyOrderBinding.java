/*
 * Binds tab_text_my_order, whose root is itself the tab's TextView. inflate casts the root and
 * stores it as both rootView and tabText, so the two fields point to one view.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.R;

public final class TabTextMyOrderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tabText;

  public TabTextMyOrderBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      ConstraintLayout parent) {
    View root = inflater.inflate(R.layout.tab_text_my_order, parent, false);
    // The inflate result is checked before the cast; a null root throws with the message rootView.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed; a root that is not a TextView throws ClassCastException here.
    TextView tabText = (TextView) root;

    return new TabTextMyOrderBinding(tabText, tabText);
  }
}
