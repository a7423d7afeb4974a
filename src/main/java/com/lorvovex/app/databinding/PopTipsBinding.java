/*
 * Binds pop_tips, a ConstraintLayout holding five tip text views. The two-argument inflate looks
 * them up in order, first to fifth, and throws naming the first id it cannot find. The
 * three-argument form calls it and then may add the root to parent.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

public final class PopTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstTipText;

  @NonNull
  public final TextView secondTipText;

  @NonNull
  public final TextView thirdTipText;

  @NonNull
  public final TextView fourthTipText;

  @NonNull
  public final TextView fifthTipText;

  public PopTipsBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstTipText,
      @NonNull TextView secondTipText, @NonNull TextView thirdTipText,
      @NonNull TextView fourthTipText, @NonNull TextView fifthTipText) {
    this.rootLayout = rootLayout;
    this.firstTipText = firstTipText;
    this.secondTipText = secondTipText;
    this.thirdTipText = thirdTipText;
    this.fourthTipText = fourthTipText;
    this.fifthTipText = fifthTipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopTipsBinding inflate(@NonNull LayoutInflater inflater,
      ConstraintLayout parent) {
    // The layout is inflated against parent for layout params but not attached; attaching is left
    // to the three-argument overload or the caller.
    View root = inflater.inflate(R.layout.pop_tips, parent, false);
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view. For example, with
    // third_tip_text absent, the first two lookups succeed and the message names third_tip_text.
    missingId: {
      id = R.id.first_tip_text;
      TextView firstTipText = ViewBindings.findChildViewById(root, id);
      if (firstTipText == null) {
        break missingId;
      }

      id = R.id.second_tip_text;
      TextView secondTipText = ViewBindings.findChildViewById(root, id);
      if (secondTipText == null) {
        break missingId;
      }

      id = R.id.third_tip_text;
      TextView thirdTipText = ViewBindings.findChildViewById(root, id);
      if (thirdTipText == null) {
        break missingId;
      }

      id = R.id.fourth_tip_text;
      TextView fourthTipText = ViewBindings.findChildViewById(root, id);
      if (fourthTipText == null) {
        break missingId;
      }

      id = R.id.fifth_tip_text;
      TextView fifthTipText = ViewBindings.findChildViewById(root, id);
      if (fifthTipText == null) {
        break missingId;
      }

      // The cast assumes pop_tips has a ConstraintLayout root.
      return new PopTipsBinding((ConstraintLayout) root, firstTipText, secondTipText, thirdTipText,
          fourthTipText, fifthTipText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopTipsBinding inflate(@NonNull LayoutInflater inflater,
      ConstraintLayout parent, boolean attachToParent) {
    // Delegating keeps lookup and error handling in one place, and attaching happens only after
    // every view was found.
    PopTipsBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this addView call throws a
      // NullPointerException.
      parent.addView(binding.rootLayout);
    }
    return binding;
  }
}
