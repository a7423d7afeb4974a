/*
 * Binds the shop tab's LinearLayout root to a TextView, a RecyclerView, a SmartRefreshLayout found
 * as a child, and an empty-state section exposed as a nested LayoutEmptyBinding. inflate resolves
 * the four ids in order, stopping at the first missing one and throwing with its resource name.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the shop tab: search bar, studio list in a refresh layout, and the empty view.
 */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the goods and mine bindings, the refresh layout here is a child found by id, not the
   * root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  public FragmentShopBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_shop, null, false);
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Looked up as plain View because it is handed straight to LayoutEmptyBinding.bind, which
      // returns the nested binding. That call runs before recycler_view is searched, so anything
      // it throws surfaces first.
      View layoutEmpty = ViewBindings.findChildViewById(root, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentShopBinding((LinearLayout) root, binding_layoutEmpty, recyclerView,
          refreshLayout, textView);
    }
    // id still holds the failing lookup's id at this point, for example R.id.text_view when only
    // the last view is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
