/*
 * Inflates the order screen layout and exposes its TabLayout, custom toolbar and ViewPager2 next
 * to the LinearLayout root, failing fast if any is absent. Lookups run in the order tab_layout,
 * my_toolbar, view_pager. The first null ends the labeled block, so the error names just one id.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.app.R;
import com.lorvovex.app.widget.MyToolbar;

/**
 * Binding for the orders and contracts screen: toolbar, status tabs and their pager.
 */
public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull MyToolbar myToolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.myToolbar = myToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches getRoot().
    View root = inflater.inflate(R.layout.activity_my_order, null, false);
    // Holds the id of the lookup in progress so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      MyToolbar myToolbar = ViewBindings.findChildViewById(root, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type fails here with ClassCastException.
      return new ActivityMyOrderBinding((LinearLayout) root, tabLayout, myToolbar, viewPager);
    }
    // If both my_toolbar and view_pager are absent, id is my_toolbar here, because the lookup
    // never reached the pager.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
