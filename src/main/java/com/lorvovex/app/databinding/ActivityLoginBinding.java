/*
 * Inflates the login layout and exposes its six child views as final fields next to the
 * LinearLayout root. inflate looks up each id in a fixed order inside a labeled block. The first
 * lookup that returns null breaks out to a shared error path, so a layout missing several views
 * reports only the first one in that order.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the login screen: phone input, agreement checkbox with its tip, and the buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView agreementTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreementCheck,
      @NonNull TextView agreementTip, @NonNull ImageView ivClose, @NonNull EditText phoneInput,
      @NonNull TextView tvAgreement, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.agreementTip = agreementTip;
    this.ivClose = ivClose;
    this.phoneInput = phoneInput;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root belongs to no
   * container until the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_login, null, false);
    // Reassigned before every lookup so that, after a break, it still holds the id that was not
    // found: for example phone_input, when agreement_check, agreement_tip and iv_close were all
    // found.
    int id;
    missingId: {
      id = R.id.agreement_check;
      CheckBox agreementCheck = ViewBindings.findChildViewById(root, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreement_tip;
      TextView agreementTip = ViewBindings.findChildViewById(root, id);
      if (agreementTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(root, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(root, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(root, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast assumes the top element of activity_login is a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityLoginBinding((LinearLayout) root, agreementCheck, agreementTip, ivClose,
          phoneInput, tvAgreement, tvLogin);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
