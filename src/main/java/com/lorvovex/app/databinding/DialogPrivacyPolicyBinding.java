/*
 * Wraps the privacy dialog's layout. inflate looks up the content, agree and disagree text views
 * in that order, and only if all three exist does it build the binding around the LinearLayout
 * root. The views are public final fields, so callers reach each one directly from the binding.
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
 * Binding for the privacy consent dialog: the text with the two agreement links and the agree and
 * disagree buttons.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  public DialogPrivacyPolicyBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvContent,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree) {
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_privacy_policy, null, false);
    // id always holds the id currently being searched, so when a lookup fails, the code after the
    // labeled block knows which view was missing.
    int id;
    // Each failed lookup breaks out of this block; only a complete set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(root, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(root, id);
      if (tvDisagree == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((LinearLayout) root, tvContent, tvAgree, tvDisagree);
    }
    // Example: if tv_agree is absent, id still equals R.id.tv_agree, so the message names that
    // resource rather than tv_content or tv_disagree.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
