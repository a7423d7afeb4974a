/*
 * Holds one upload-grid tile's image and delete icon under a ConstraintLayout root, built only
 * through the constructor.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one tile of the upload grid; GridImageUploadAdapter inflates it and builds it.
 */
public final class ItemGridImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  /**
   * ivDelete comes before ivImage and both are ImageView, so swapping them compiles but puts the
   * picture in the delete slot.
   */
  public ItemGridImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
