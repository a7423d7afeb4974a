/*
 * Binds the goods list page, whose top element is a SmartRefreshLayout, to a scroll view, the
 * goods RecyclerView and an empty-state block with its texts. inflate builds the tree without a
 * parent and resolves five children by id. The root itself is cast and stored as both rootView and
 * refreshLayout, so those two fields are one object.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for one goods list page of the home tabs; the root is the pull-up container.
 */
public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRefresh;

  public FragmentGoodsBinding(@NonNull SmartRefreshLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGoods,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvEmpty,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvGoods = rvGoods;
    this.scrollView = scrollView;
    this.tvEmpty = tvEmpty;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_goods, null, false);
    // Holds the id of the lookup in progress. After a break it still names the view that came back
    // null, which is how the message below reports the right id.
    int id;
    // The labeled block acts as a single exit: any missing view breaks out past the return to the
    // throw, and the lookups after it never run. For example, if rv_goods is absent, id is
    // R.id.rv_goods at the break and scroll_view, tv_empty and tv_refresh are never searched.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(root, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(root, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(root, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(root, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The refresh layout is the root itself.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root;

      return new FragmentGoodsBinding((SmartRefreshLayout) root, llEmpty, refreshLayout, rvGoods,
          scrollView, tvEmpty, tvRefresh);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // in a separate namespace.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
