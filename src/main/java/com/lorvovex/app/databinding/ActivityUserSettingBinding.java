/*
 * Holds direct references to the user setting views so callers read fields instead of repeating id
 * lookups. The static inflate builds the view tree with no parent. It then looks up five required
 * children by id in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. The root LinearLayout is stored twice, as rootView and as contentLayout,
 * so after inflate both fields point to one object. The constructor only stores what it is given
 * and checks nothing.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the user setting screen: avatar and phone rows and the close-account link.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvMobile;

  public ActivityUserSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutAvatar, @NonNull LinearLayout layoutMobile, @NonNull TextView tvCancelAccount, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutMobile = layoutMobile;
    this.tvCancelAccount = tvCancelAccount;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_user_setting; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout_* attributes are not turned into layout params
    // here, so whatever later attaches the root decides its sizing.
    View root = inflater.inflate(R.layout.activity_user_setting, null, false);
    ImageView ivAvatar = ViewBindings.findChildViewById(root, R.id.iv_avatar);
    if (ivAvatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.iv_avatar)));
    }
    LinearLayout layoutAvatar = ViewBindings.findChildViewById(root, R.id.layout_avatar);
    if (layoutAvatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_avatar)));
    }
    LinearLayout layoutMobile = ViewBindings.findChildViewById(root, R.id.layout_mobile);
    if (layoutMobile == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_mobile)));
    }
    TextView tvCancelAccount = ViewBindings.findChildViewById(root, R.id.tv_cancel_account);
    if (tvCancelAccount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_cancel_account)));
    }
    TextView tvMobile = ViewBindings.findChildViewById(root, R.id.tv_mobile);
    if (tvMobile == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tv_mobile)));
    }
    // The root is cast to LinearLayout, so a layout whose top element is another type fails here
    // with ClassCastException before any binding exists.
    return new ActivityUserSettingBinding((LinearLayout) root, (LinearLayout) root, ivAvatar, layoutAvatar, layoutMobile, tvCancelAccount, tvMobile);
  }
}
