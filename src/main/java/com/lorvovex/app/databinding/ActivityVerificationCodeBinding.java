package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.widget.VerificationCodeEditText;

/**
 * Binding for the SMS code screen; VerificationCodeActivity looks the views up and calls the
 * constructor. tipsView is the tip line (tv_mark1) and resendText the resend button (tv_mark2).
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerificationCodeEditText codeInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView tvPhone;

  /**
   * Every view arrives already found. Nothing here checks ids or nulls, so the caller must pass
   * each one non-null and of the declared type.
   */
  public ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationCodeEditText codeInput, @NonNull ImageView ivBack,
      @NonNull TextView tipsView, @NonNull TextView resendText, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.ivBack = ivBack;
    this.tipsView = tipsView;
    this.resendText = resendText;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // This returns the ConstraintLayout type itself, so callers can use layout methods on it
    // without a cast.
    return rootView;
  }
}
