/*
 * Groups the web screen's views under one object whose getRoot returns the outer LinearLayout:
 * back, close and more icons, a progress bar, a title, the WebView and an inner ConstraintLayout.
 * It has no inflate method, so every instance comes from the constructor, which stores the eight
 * references without checks.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the web page screen; WebActivity looks the views up itself and builds it.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iveBack;

  @NonNull
  public final ImageView iveClose;

  @NonNull
  public final ImageView iveMore;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final WebView webView;

  /**
   * Arguments map to fields one to one by position. Because iveBack, iveClose and iveMore are
   * three ImageView slots side by side, swapping them compiles but wires the wrong icons.
   */
  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView iveBack, @NonNull ImageView iveClose, @NonNull ImageView iveMore, @NonNull ProgressBar pbWeb, @NonNull ConstraintLayout rlRoot, @NonNull TextView tvWebTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.iveBack = iveBack;
    this.iveClose = iveClose;
    this.iveMore = iveMore;
    this.pbWeb = pbWeb;
    this.rlRoot = rlRoot;
    this.tvWebTitle = tvWebTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
