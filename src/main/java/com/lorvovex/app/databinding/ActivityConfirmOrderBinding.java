/*
 * Gives the confirm order layout twenty-seven typed child handles plus its LinearLayout root.
 * inflate reaches them through one labelled block. Before each lookup it stores that id in the
 * local variable id, and on the first null it breaks out of the block to code that turns the id
 * into a resource name and throws. When every lookup succeeds, the return inside the block builds
 * the binding, so the throw after the block runs only on a miss.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.widget.MyToolbar;

/**
 * Binding for the confirm order screen (checkout and order detail). rbAliPay is the pay way checked
 * when the screen opens.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the app's own MyToolbar, so the view under this id must be that class or a subclass,
   * or the typed assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final ConstraintLayout clOrderDetail;

  @NonNull
  public final ConstraintLayout clOrderExtra;

  @NonNull
  public final ConstraintLayout clPayWay;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final ImageView ivConfirmIcon;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivPaySelect;

  @NonNull
  public final ImageView ivPayWay;

  @NonNull
  public final LinearLayout layoutPaidInfo;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutPayTip;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * A single RadioButton kept as its own field alongside rgPayWay, so it can be checked or read
   * without searching the group.
   */
  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioGroup rgPayWay;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvBottomPayment;

  @NonNull
  public final TextView tvCloseTip;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvStudioName;

  /**
   * Plain field assignment in parameter order. With twenty-eight parameters, many of the same
   * widget type, any reordering here must be mirrored in the call in inflate, or views land in the
   * wrong fields with no compile error.
   */
  public ActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar toolbar,
      @NonNull ConstraintLayout clOrderDetail,
      @NonNull ConstraintLayout clOrderExtra,
      @NonNull ConstraintLayout clPayWay,
      @NonNull ConstraintLayout clSubmit,
      @NonNull ImageView ivConfirmIcon,
      @NonNull ImageView ivOrderStatus,
      @NonNull ImageView ivPaySelect,
      @NonNull ImageView ivPayWay,
      @NonNull LinearLayout layoutPaidInfo,
      @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutPayTip,
      @NonNull LinearLayout llOrder,
      @NonNull RadioButton rbAliPay,
      @NonNull RadioGroup rgPayWay,
      @NonNull TextView tvAction,
      @NonNull TextView tvActualPayment,
      @NonNull TextView tvBottomPayment,
      @NonNull TextView tvCloseTip,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvGoodsName,
      @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayWay,
      @NonNull TextView tvStudioName) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.clOrderDetail = clOrderDetail;
    this.clOrderExtra = clOrderExtra;
    this.clPayWay = clPayWay;
    this.clSubmit = clSubmit;
    this.ivConfirmIcon = ivConfirmIcon;
    this.ivOrderStatus = ivOrderStatus;
    this.ivPaySelect = ivPaySelect;
    this.ivPayWay = ivPayWay;
    this.layoutPaidInfo = layoutPaidInfo;
    this.layoutPay = layoutPay;
    this.layoutPayTip = layoutPayTip;
    this.llOrder = llOrder;
    this.rbAliPay = rbAliPay;
    this.rgPayWay = rgPayWay;
    this.tvAction = tvAction;
    this.tvActualPayment = tvActualPayment;
    this.tvBottomPayment = tvBottomPayment;
    this.tvCloseTip = tvCloseTip;
    this.tvCreateTime = tvCreateTime;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayAmount = tvPayAmount;
    this.tvPayWay = tvPayWay;
    this.tvStudioName = tvStudioName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Unlike the per-view throws in the complaint bindings, every failure path here shares the
   * single throw at the end of the method.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns a detached tree whose root layout attributes are not
    // applied against any parent; the caller attaches it.
    View root = inflater.inflate(R.layout.activity_confirm_order, null, false);
    // Holds the id of the lookup in progress. It is declared outside the block so that the code
    // after the block can still read it when a break lands there.
    int id;
    // The label missingId and the String of the same name at the end live in separate Java
    // namespaces, so they do not clash.
    missingId: {
      // The id is set before each lookup. If the two steps were reversed, the message would name
      // the previous view instead of the missing one.
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        // The break leaves the whole block at once and skips every later lookup. For example, with
        // toolbar absent, id still equals R.id.toolbar and the message names it.
        break missingId;
      }

      id = R.id.cl_order_detail;
      ConstraintLayout clOrderDetail = ViewBindings.findChildViewById(root, id);
      if (clOrderDetail == null) {
        break missingId;
      }

      id = R.id.cl_order_extra;
      ConstraintLayout clOrderExtra = ViewBindings.findChildViewById(root, id);
      if (clOrderExtra == null) {
        break missingId;
      }

      id = R.id.cl_pay_way;
      ConstraintLayout clPayWay = ViewBindings.findChildViewById(root, id);
      if (clPayWay == null) {
        break missingId;
      }

      id = R.id.cl_submit;
      ConstraintLayout clSubmit = ViewBindings.findChildViewById(root, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.iv_confirm_icon;
      ImageView ivConfirmIcon = ViewBindings.findChildViewById(root, id);
      if (ivConfirmIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(root, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_pay_select;
      ImageView ivPaySelect = ViewBindings.findChildViewById(root, id);
      if (ivPaySelect == null) {
        break missingId;
      }

      id = R.id.iv_pay_way;
      ImageView ivPayWay = ViewBindings.findChildViewById(root, id);
      if (ivPayWay == null) {
        break missingId;
      }

      id = R.id.layout_paid_info;
      LinearLayout layoutPaidInfo = ViewBindings.findChildViewById(root, id);
      if (layoutPaidInfo == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(root, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_pay_tip;
      LinearLayout layoutPayTip = ViewBindings.findChildViewById(root, id);
      if (layoutPayTip == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(root, id);
      if (llOrder == null) {
        break missingId;
      }

      // This id is spelled rbAliPay, unlike the snake-case ids around it; renaming it in the
      // layout needs the same change on this line.
      id = R.id.rbAliPay;
      RadioButton rbAliPay = ViewBindings.findChildViewById(root, id);
      if (rbAliPay == null) {
        break missingId;
      }

      id = R.id.rg_pay_way;
      RadioGroup rgPayWay = ViewBindings.findChildViewById(root, id);
      if (rgPayWay == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(root, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_actual_payment;
      TextView tvActualPayment = ViewBindings.findChildViewById(root, id);
      if (tvActualPayment == null) {
        break missingId;
      }

      id = R.id.tv_bottom_payment;
      TextView tvBottomPayment = ViewBindings.findChildViewById(root, id);
      if (tvBottomPayment == null) {
        break missingId;
      }

      id = R.id.tv_close_tip;
      TextView tvCloseTip = ViewBindings.findChildViewById(root, id);
      if (tvCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(root, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(root, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(root, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(root, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(root, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(root, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(root, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_studio_name;
      TextView tvStudioName = ViewBindings.findChildViewById(root, id);
      if (tvStudioName == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityConfirmOrderBinding((LinearLayout) root, toolbar, clOrderDetail, clOrderExtra, clPayWay, clSubmit, ivConfirmIcon, ivOrderStatus, ivPaySelect, ivPayWay, layoutPaidInfo, layoutPay, layoutPayTip, llOrder, rbAliPay, rgPayWay, tvAction, tvActualPayment, tvBottomPayment, tvCloseTip, tvCreateTime, tvGoodsName, tvOrderAmount, tvOrderNo, tvOrderStatus, tvPayAmount, tvPayWay, tvStudioName);
    }
    // Runs only after a break. getResourceName returns a name of the form package:id/tv_order_no,
    // which points to the failing view.
    String missingId = root.getResources().getResourceName(id);
    // The method throws rather than returning null, so inflate never hands back a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
