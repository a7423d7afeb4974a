/*
 * Holds two RecyclerView references passed to the constructor and never reassigned. getRoot
 * returns rootView, while secondaryList is exposed for callers to fill with items.
 */
package com.lorvovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentOptionBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondaryList;

  public FragmentOptionBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
