/*
 * Binds the QR popup layout to its close and QR images, quota row, and card name, quota, switch
 * and verify-code texts under a LinearLayout root. inflate builds the tree against the given
 * parent and adds it only if asked. It then looks up seven children in order and throws with the
 * resource name of the first missing one. getRoot returns the LinearLayout type itself rather than
 * View.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the verify-code QR popup: card name, QR image, spaced code, remaining quota.
 */
public final class PopQrCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llQuota;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvVerifyCode;

  public PopQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llQuota, @NonNull TextView tvCardName,
      @NonNull TextView tvQuota, @NonNull TextView tvSwitch, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.llQuota = llQuota;
    this.tvCardName = tvCardName;
    this.tvQuota = tvQuota;
    this.tvSwitch = tvSwitch;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's layout params from the
    // XML for that parent type without adding it; a null parent skips that step.
    View root = inflater.inflate(R.layout.pop_qr_code, parent, false);
    // Adding happens by hand after inflating and before the lookups, so if a view is later
    // missing, the root is already a child of parent when the exception leaves. attachToParent
    // true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(root, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_quota;
      LinearLayout llQuota = ViewBindings.findChildViewById(root, id);
      if (llQuota == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(root, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(root, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(root, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(root, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      return new PopQrCodeBinding((LinearLayout) root, ivClose, ivQrCode, llQuota, tvCardName,
          tvQuota, tvSwitch, tvVerifyCode);
    }
    // The labeled block is left only by a break, so id names the lookup that returned null. For
    // example, it is R.id.tv_switch if tv_card_name and tv_quota were found but tv_switch was not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
