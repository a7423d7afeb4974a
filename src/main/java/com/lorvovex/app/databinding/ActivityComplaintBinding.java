/*
 * Holds typed references to the views of the complaint list layout, so screen code reads them from
 * public final fields instead of searching by id. inflate builds the view tree without a parent
 * and looks up each required child by id. It throws a NullPointerException at the first required
 * child that is absent, and only when all are present does it pass the views to the constructor.
 * getRoot then gives the top LinearLayout to whatever shows the screen.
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
 * Binding for the complaint list screen: the list in its refresh layout, the empty view and the two bottom buttons.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView newComplaintButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LayoutEmptyBinding emptyLayout, @NonNull TextView historyButton, @NonNull TextView newComplaintButton, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.historyButton = historyButton;
    this.newComplaintButton = newComplaintButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_complaint; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a tree that is not attached to anything, so
    // the caller must add getRoot() to a window or parent itself.
    View root = inflater.inflate(R.layout.activity_complaint, null, false);
    // The lookup result goes straight to LayoutEmptyBinding.bind, which yields the nested binding
    // for the empty view; no null test is made here before that call.
    LayoutEmptyBinding emptyLayout = LayoutEmptyBinding.bind(ViewBindings.findChildViewById(root, R.id.empty_layout));
    TextView historyButton = ViewBindings.findChildViewById(root, R.id.history_button);
    // Lookups run in a fixed order, so when several views are absent the message names only the
    // first one checked, for example history_button before recycler_view.
    if (historyButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.history_button)));
    }
    TextView newComplaintButton = ViewBindings.findChildViewById(root, R.id.new_complaint_button);
    if (newComplaintButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.new_complaint_button)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
    }
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, R.id.refresh_layout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.refresh_layout)));
    }
    // The same root object fills both rootView and contentLayout, so the two fields refer to one
    // view. The cast throws ClassCastException if the layout's top element is not a LinearLayout.
    return new ActivityComplaintBinding((LinearLayout) root, (LinearLayout) root, emptyLayout, historyButton, newComplaintButton, recyclerView, refreshLayout);
  }
}
