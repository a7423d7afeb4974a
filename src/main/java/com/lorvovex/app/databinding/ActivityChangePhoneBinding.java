/*
 * View binding for activity_change_phone: inflate builds the layout and finds the action icon and
 * label, the phone input and the phone type label. It fails on the first one missing. Lookups run
 * in field order, so when several views are missing the error names the earliest.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the phone number step of changing the phone.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneTypeTv;

  /**
   * Takes views already found and checks none of them; only inflate checks that they exist.
   */
  public ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIv, @NonNull TextView actionTv, @NonNull EditText phoneInput, @NonNull TextView phoneTypeTv) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.actionTv = actionTv;
    this.phoneInput = phoneInput;
    this.phoneTypeTv = phoneTypeTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_change_phone; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so whoever uses the binding places the root.
    View root = inflater.inflate(R.layout.activity_change_phone, null, false);
    // The search runs beneath the root only, never on the root itself.
    ImageView actionIv = ViewBindings.findChildViewById(root, R.id.action_iv);
    if (actionIv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.action_iv)));
    }
    TextView actionTv = ViewBindings.findChildViewById(root, R.id.action_tv);
    if (actionTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.action_tv)));
    }
    // The input is looked up as an EditText; a view of another class under that id makes this
    // assignment throw ClassCastException.
    EditText phoneInput = ViewBindings.findChildViewById(root, R.id.phone_input);
    if (phoneInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.phone_input)));
    }
    TextView phoneTypeTv = ViewBindings.findChildViewById(root, R.id.phone_type_tv);
    if (phoneTypeTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.phone_type_tv)));
    }
    // The root must be a LinearLayout, or the cast throws.
    return new ActivityChangePhoneBinding((LinearLayout) root, actionIv, actionTv, phoneInput, phoneTypeTv);
  }
}
