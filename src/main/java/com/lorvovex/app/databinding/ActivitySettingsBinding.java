/*
 * Inflates the settings layout and exposes its about, account and logout rows next to the
 * LinearLayout root. inflate throws as soon as a lookup fails, checking tv_about, tv_account and
 * tv_logout in that order. contentLayout is never looked up: it receives the root itself, so
 * rootView and contentLayout are the same object.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the settings rows; the root is the anchor of the logout prompt.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLogout;

  /**
   * A caller building this directly may pass different views for rootView and contentLayout; only
   * inflate makes them the same.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView tvAbout, @NonNull TextView tvAccount, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_settings; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() afterwards.
    View root = inflater.inflate(R.layout.activity_settings, null, false);
    TextView tvAbout = ViewBindings.findChildViewById(root, R.id.tv_about);
    if (tvAbout == null) {
      // Stops at the first absent row: if tv_about is missing, tv_account and tv_logout are never
      // checked.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_about)));
    }
    TextView tvAccount = ViewBindings.findChildViewById(root, R.id.tv_account);
    if (tvAccount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_account)));
    }
    TextView tvLogout = ViewBindings.findChildViewById(root, R.id.tv_logout);
    if (tvLogout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_logout)));
    }
    // The same root is cast once per field; a top element that is not a LinearLayout throws
    // ClassCastException here.
    return new ActivitySettingsBinding((LinearLayout) root, (LinearLayout) root, tvAbout, tvAccount, tvLogout);
  }
}
