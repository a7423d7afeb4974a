/*
 * Binds pop_select_list. inflate finds list_view and title_text under a LinearLayout root and
 * builds the binding from them. The constructor stores the list as recyclerView and the title_text
 * view as cancelButton, so callers reach the title_text view under that name.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

public final class PopSelectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancelButton;

  public PopSelectListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView listView,
      @NonNull TextView titleText) {
    this.rootView = rootLayout;
    this.recyclerView = listView;
    this.cancelButton = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectListBinding inflate(@NonNull LayoutInflater inflater,
      ConstraintLayout parent) {
    // parent supplies layout params for the root, but attachToRoot is false, so the caller must
    // add the view itself. With a null parent, the root gets no layout params.
    View root = inflater.inflate(R.layout.pop_select_list, parent, false);
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(root, id);
      if (listView == null) {
        break missingId;
      }

      // This line runs only after list_view was found. If title_text is absent, id now names it in
      // the thrown message.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopSelectListBinding((LinearLayout) root, listView, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
