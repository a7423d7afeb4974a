/*
 * Binds fragment_order, whose root is a SmartRefreshLayout holding an order list and an included
 * empty-state layout. inflate finds the empty layout, wraps it through LayoutEmptyBinding.bind,
 * then finds the RecyclerView. The root serves as both rootView and contentRefreshLayout, so those
 * two fields are the same object.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final SmartRefreshLayout contentRefreshLayout;

  public FragmentOrderBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull RecyclerView orderList,
      @NonNull SmartRefreshLayout contentRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.orderList = orderList;
    this.contentRefreshLayout = contentRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_order, null, false);
    // id tracks the current lookup, so the error after the block names the view that was absent.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Binding the include right after its lookup means an include that is not a ConstraintLayout
      // fails in bind's cast before order_list is searched.
      LayoutEmptyBinding binding_emptyLayout = LayoutEmptyBinding.bind(emptyLayout);

      id = R.id.order_list;
      RecyclerView orderList = ViewBindings.findChildViewById(root, id);
      if (orderList == null) {
        break missingId;
      }

      // The refresh layout is the root itself rather than a child found by id, so it needs no null
      // check.
      SmartRefreshLayout contentRefreshLayout = (SmartRefreshLayout) root;

      return new FragmentOrderBinding((SmartRefreshLayout) root, binding_emptyLayout, orderList,
          contentRefreshLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
