/*
 * Binds the mine tab, whose root is a SmartRefreshLayout, to its avatar, user name, rights count
 * and tips, an action icon and five menu or section containers. inflate creates the tree without a
 * parent and looks up ten children by id in declaration order inside a labeled block. On the first
 * null it breaks out and throws with that id's resource name. The root is passed twice to the
 * constructor, so after inflate rootView and refreshLayout are the same object.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the mine tab; the root is the pull-to-refresh layout, read as refreshLayout.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView actionIv;

  /**
   * Typed as plain View, like extraMenuLayout, menuLayout, mineRightsLayout and questionLayout, so
   * callers get only View methods, such as click listeners and visibility, unless they cast.
   */
  @NonNull
  public final View complaintLayout;

  @NonNull
  public final View extraMenuLayout;

  @NonNull
  public final View menuLayout;

  @NonNull
  public final ImageView mineAvatarIv;

  @NonNull
  public final View mineRightsLayout;

  @NonNull
  public final TextView mineUserTv;

  @NonNull
  public final View questionLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rightsNumTv;

  @NonNull
  public final TextView rightsTipsTv;

  public FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView actionIv,
      @NonNull View complaintLayout, @NonNull View extraMenuLayout, @NonNull View menuLayout,
      @NonNull ImageView mineAvatarIv, @NonNull View mineRightsLayout,
      @NonNull TextView mineUserTv, @NonNull View questionLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView rightsNumTv,
      @NonNull TextView rightsTipsTv) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.complaintLayout = complaintLayout;
    this.extraMenuLayout = extraMenuLayout;
    this.menuLayout = menuLayout;
    this.mineAvatarIv = mineAvatarIv;
    this.mineRightsLayout = mineRightsLayout;
    this.mineUserTv = mineUserTv;
    this.questionLayout = questionLayout;
    this.refreshLayout = refreshLayout;
    this.rightsNumTv = rightsNumTv;
    this.rightsTipsTv = rightsTipsTv;
  }

  /**
   * Overrides with the narrower return type SmartRefreshLayout, so callers can use refresh methods
   * on getRoot() without a cast.
   */
  @Override
  @NonNull
  public final SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_mine, null, false);
    // Tracks the id being searched, and a break leaves it pointing at the view that returned null.
    // For example, a missing mine_user_tv leaves id at R.id.mine_user_tv and skips the last three
    // lookups.
    int id;
    missingId: {
      id = R.id.action_iv;
      ImageView actionIv = ViewBindings.findChildViewById(root, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.complaint_layout;
      View complaintLayout = ViewBindings.findChildViewById(root, id);
      if (complaintLayout == null) {
        break missingId;
      }

      id = R.id.extra_menu_layout;
      View extraMenuLayout = ViewBindings.findChildViewById(root, id);
      if (extraMenuLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      View menuLayout = ViewBindings.findChildViewById(root, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.mine_avatar_iv;
      ImageView mineAvatarIv = ViewBindings.findChildViewById(root, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.mine_rights_layout;
      View mineRightsLayout = ViewBindings.findChildViewById(root, id);
      if (mineRightsLayout == null) {
        break missingId;
      }

      id = R.id.mine_user_tv;
      TextView mineUserTv = ViewBindings.findChildViewById(root, id);
      if (mineUserTv == null) {
        break missingId;
      }

      id = R.id.question_layout;
      View questionLayout = ViewBindings.findChildViewById(root, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.rights_num_tv;
      TextView rightsNumTv = ViewBindings.findChildViewById(root, id);
      if (rightsNumTv == null) {
        break missingId;
      }

      id = R.id.rights_tips_tv;
      TextView rightsTipsTv = ViewBindings.findChildViewById(root, id);
      if (rightsTipsTv == null) {
        break missingId;
      }

      // Both casts of root throw ClassCastException if fragment_mine's top element is not a
      // SmartRefreshLayout, and the first cast fails before any object is built.
      return new FragmentMineBinding((SmartRefreshLayout) root, actionIv, complaintLayout,
          extraMenuLayout, menuLayout, mineAvatarIv, mineRightsLayout, mineUserTv, questionLayout,
          (SmartRefreshLayout) root, rightsNumTv, rightsTipsTv);
    }
    // Reached only through a break, so id here is the first missing view. getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
