/*
 * Binds the search result layout. inflate only inflates, and bind walks eighteen child ids in a
 * fixed order, wrapping the layout_empty view in its own LayoutEmptyBinding. Every lookup runs
 * inside a labeled block; the first null breaks out, and the shared error path names the id last
 * assigned. Because bind is separate from inflate, a caller can bind a view tree inflated
 * elsewhere, as long as its root is a LinearLayout.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lorvovex.app.R;

/**
 * Binding for the search results: search box, filter and price-sort tabs, studio logos, goods grid and empty view.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The studio row is bound as one container plus three numbered frames and three numbered images.
   * Each is found on its own by id under the root, so renaming any of them in the layout makes
   * bind throw.
   */
  @NonNull
  public final LinearLayout layoutStudio;

  @NonNull
  public final FrameLayout layoutStudio1;

  @NonNull
  public final FrameLayout layoutStudio2;

  @NonNull
  public final FrameLayout layoutStudio3;

  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding rather than a view: bind finds the layout_empty view and hands it to
   * LayoutEmptyBinding.bind, and the result is stored here.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivStudio1;

  @NonNull
  public final ImageView ivStudio2;

  @NonNull
  public final ImageView ivStudio3;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final RecyclerView rvGoods;

  /**
   * Typed as the SmartRefreshLayout library class, so bind throws ClassCastException if
   * refresh_layout in the layout is a different view type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSort;

  /**
   * Takes the nested LayoutEmptyBinding, not its view, so a caller that builds this directly must
   * bind layout_empty first.
   */
  public ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutStudio,
      @NonNull FrameLayout layoutStudio1,
      @NonNull FrameLayout layoutStudio2,
      @NonNull FrameLayout layoutStudio3,
      @NonNull EditText etSearch,
      @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter,
      @NonNull ImageView ivSort,
      @NonNull ImageView ivStudio1,
      @NonNull ImageView ivStudio2,
      @NonNull ImageView ivStudio3,
      @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutSort,
      @NonNull RecyclerView rvGoods,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvFilter,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.layoutStudio = layoutStudio;
    this.layoutStudio1 = layoutStudio1;
    this.layoutStudio2 = layoutStudio2;
    this.layoutStudio3 = layoutStudio3;
    this.etSearch = etSearch;
    this.layoutEmpty = layoutEmpty;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.ivStudio1 = ivStudio1;
    this.ivStudio2 = ivStudio2;
    this.ivStudio3 = ivStudio3;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.rvGoods = rvGoods;
    this.refreshLayout = refreshLayout;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment and hands all lookups to bind, so both entry points
    // share one failure path.
    return bind(inflater.inflate(R.layout.activity_search_result, null, false));
  }

  /**
   * Lookups search under rootView, and the result keeps rootView itself as getRoot(); its top
   * element must be a LinearLayout.
   */
  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.layout_studio;
      LinearLayout layoutStudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudio == null) {
        break missingId;
      }

      id = R.id.layout_studio1;
      FrameLayout layoutStudio1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudio1 == null) {
        break missingId;
      }

      id = R.id.layout_studio2;
      FrameLayout layoutStudio2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudio2 == null) {
        break missingId;
      }

      id = R.id.layout_studio3;
      FrameLayout layoutStudio3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudio3 == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Kept as a plain View; only LayoutEmptyBinding.bind receives it.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before iv_back and the later ids
      // are checked.
      LayoutEmptyBinding layoutEmpty = LayoutEmptyBinding.bind(layoutEmptyView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_studio1;
      ImageView ivStudio1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio1 == null) {
        break missingId;
      }

      id = R.id.iv_studio2;
      ImageView ivStudio2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio2 == null) {
        break missingId;
      }

      id = R.id.iv_studio3;
      ImageView ivStudio3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio3 == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The cast needs the root to be a LinearLayout; otherwise
      // ClassCastException replaces the missing-view error.
      return new ActivitySearchResultBinding((LinearLayout) rootView, layoutStudio, layoutStudio1, layoutStudio2, layoutStudio3, etSearch, layoutEmpty, ivBack, ivFilter, ivSort, ivStudio1, ivStudio2, ivStudio3, layoutFilter, layoutSort, rvGoods, refreshLayout, tvFilter, tvSort);
    }
    // Example: with et_search and rv_goods both absent, the four studio lookups pass and et_search
    // fails, so the message names et_search alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
