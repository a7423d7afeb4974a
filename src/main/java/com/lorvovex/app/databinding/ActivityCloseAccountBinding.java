/*
 * View binding for activity_close_account. inflate builds the layout and finds the button row, the
 * agreement checkbox, the close block, the privacy text, the cancel, submit and think texts, and
 * the time text, then wraps them with the root. Any missing view throws at once, and lookups run
 * in field order, so the earliest missing one is named. The content block is not looked up: it is
 * the root itself, so rootView and contentLayout are the same object.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the close-account screen: agreement and buttons, or the remaining time once closing is pending.
 */
public final class ActivityCloseAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtThink;

  @NonNull
  public final TextView txtTime;

  /**
   * Nine views plus the root; the constructor checks none of them, so only inflate guarantees that
   * they exist.
   */
  public ActivityCloseAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout, @NonNull CheckBox cbAgreement, @NonNull LinearLayout closeLayout, @NonNull LinearLayout contentLayout, @NonNull TextView tvPrivacy, @NonNull TextView txtCancel, @NonNull TextView txtSubmit, @NonNull TextView txtThink, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cbAgreement = cbAgreement;
    this.closeLayout = closeLayout;
    this.contentLayout = contentLayout;
    this.tvPrivacy = tvPrivacy;
    this.txtCancel = txtCancel;
    this.txtSubmit = txtSubmit;
    this.txtThink = txtThink;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root, which is also contentLayout.
    return rootView;
  }

  /**
   * Inflates activity_close_account; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so whoever uses the binding places the root.
    View root = inflater.inflate(R.layout.activity_close_account, null, false);
    // Lookups search beneath the root, which is why the root's own view cannot be found this way
    // and is passed in directly below.
    LinearLayout btnLayout = ViewBindings.findChildViewById(root, R.id.btn_layout);
    if (btnLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btn_layout)));
    }
    // A view of another class under cb_agreement makes this assignment throw ClassCastException.
    CheckBox cbAgreement = ViewBindings.findChildViewById(root, R.id.cb_agreement);
    if (cbAgreement == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.cb_agreement)));
    }
    LinearLayout closeLayout = ViewBindings.findChildViewById(root, R.id.close_layout);
    if (closeLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.close_layout)));
    }
    TextView tvPrivacy = ViewBindings.findChildViewById(root, R.id.tv_privacy);
    if (tvPrivacy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_privacy)));
    }
    TextView txtCancel = ViewBindings.findChildViewById(root, R.id.txt_cancel);
    if (txtCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.txt_cancel)));
    }
    TextView txtSubmit = ViewBindings.findChildViewById(root, R.id.txt_submit);
    if (txtSubmit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.txt_submit)));
    }
    TextView txtThink = ViewBindings.findChildViewById(root, R.id.txt_think);
    if (txtThink == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.txt_think)));
    }
    // txt_time is checked last, so it is named only when every other view is present.
    TextView txtTime = ViewBindings.findChildViewById(root, R.id.txt_time);
    if (txtTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.txt_time)));
    }
    // root fills both the first and the fifth argument, rootView and contentLayout; it must be a
    // LinearLayout, or the casts throw.
    return new ActivityCloseAccountBinding((LinearLayout) root, btnLayout, cbAgreement, closeLayout, (LinearLayout) root, tvPrivacy, txtCancel, txtSubmit, txtThink, txtTime);
  }
}
