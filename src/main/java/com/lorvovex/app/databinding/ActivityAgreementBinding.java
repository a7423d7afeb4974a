/*
 * View binding for activity_agreement: inflate builds the layout and finds its two text views, and
 * the binding holds them with the root for direct use.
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
 * Binding for the two agreement rows.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstAgreementTv;

  @NonNull
  public final TextView secondAgreementTv;

  /**
   * Takes views already found and checks none of them, so inflate is the checked path.
   */
  public ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView firstAgreementTv, @NonNull TextView secondAgreementTv) {
    this.rootView = rootView;
    this.firstAgreementTv = firstAgreementTv;
    this.secondAgreementTv = secondAgreementTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_agreement; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so whoever uses the binding places the root.
    View root = inflater.inflate(R.layout.activity_agreement, null, false);
    // findChildViewById searches beneath the root, so the ids must belong to its descendants.
    TextView firstAgreementTv = ViewBindings.findChildViewById(root, R.id.first_agreement_tv);
    if (firstAgreementTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.first_agreement_tv)));
    }
    TextView secondAgreementTv = ViewBindings.findChildViewById(root, R.id.second_agreement_tv);
    if (secondAgreementTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.second_agreement_tv)));
    }
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityAgreementBinding((LinearLayout) root, firstAgreementTv, secondAgreementTv);
  }
}
