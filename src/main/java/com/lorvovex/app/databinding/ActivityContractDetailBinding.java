/*
 * Binds the contract detail layout: a LinearLayout root and eleven child views. inflate walks the
 * ids in a fixed order inside a labelled block and records each id before its lookup. On the first
 * null it breaks out to a single throw that names that id; if all views are found, the block
 * returns the binding. getRoot gives back the root already typed as LinearLayout.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the contract detail screen: status, numbers, product, payment, stage plan list.
 */
public final class ActivityContractDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so whatever class sits under cv_back is accepted, and only View members
   * are available on it without a cast.
   */
  @NonNull
  public final View cvBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvStagePay;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPeriods;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudioName;

  @NonNull
  public final TextView tvSubscriptionNo;

  /**
   * Stores each argument in its field, in the same order as the call in inflate. Parameters of the
   * same TextView type would accept a swap without any error.
   */
  public ActivityContractDetailBinding(@NonNull LinearLayout rootView, @NonNull View cvBack,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rvStagePay,
      @NonNull TextView tvActualPayment, @NonNull TextView tvOrderNo, @NonNull TextView tvPeriods,
      @NonNull TextView tvProductName, @NonNull TextView tvSignTime, @NonNull TextView tvStatus,
      @NonNull TextView tvStudioName, @NonNull TextView tvSubscriptionNo) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.ivStatus = ivStatus;
    this.rvStagePay = rvStagePay;
    this.tvActualPayment = tvActualPayment;
    this.tvOrderNo = tvOrderNo;
    this.tvPeriods = tvPeriods;
    this.tvProductName = tvProductName;
    this.tvSignTime = tvSignTime;
    this.tvStatus = tvStatus;
    this.tvStudioName = tvStudioName;
    this.tvSubscriptionNo = tvSubscriptionNo;
  }

  /**
   * The narrower return type LinearLayout is a legal covariant override of ViewBinding.getRoot, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and the caller attaches it.
    View root = inflater.inflate(R.layout.activity_contract_detail, null, false);
    // Declared before the block so that the throw after it can read the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.cv_back;
      View cvBack = ViewBindings.findChildViewById(root, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(root, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv_stage_pay;
      RecyclerView rvStagePay = ViewBindings.findChildViewById(root, id);
      if (rvStagePay == null) {
        // A break here skips all later lookups. For example, with iv_status present and
        // rv_stage_pay absent, id holds R.id.rv_stage_pay and that name appears in the message.
        break missingId;
      }

      id = R.id.tv_actual_payment;
      TextView tvActualPayment = ViewBindings.findChildViewById(root, id);
      if (tvActualPayment == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(root, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_periods;
      TextView tvPeriods = ViewBindings.findChildViewById(root, id);
      if (tvPeriods == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(root, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(root, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(root, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_studio_name;
      TextView tvStudioName = ViewBindings.findChildViewById(root, id);
      if (tvStudioName == null) {
        break missingId;
      }

      id = R.id.tv_subscription_no;
      TextView tvSubscriptionNo = ViewBindings.findChildViewById(root, id);
      if (tvSubscriptionNo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityContractDetailBinding((LinearLayout) root, cvBack, ivStatus, rvStagePay,
          tvActualPayment, tvOrderNo, tvPeriods, tvProductName, tvSignTime, tvStatus, tvStudioName,
          tvSubscriptionNo);
    }
    // The resource name is looked up only on failure and has the form package:id/tv_periods.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
