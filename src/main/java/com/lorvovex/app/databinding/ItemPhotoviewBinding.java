/*
 * Pairs a ConstraintLayout root with a PhotoView from the PhotoView library. The constructor
 * stores both, getRoot returns the root for placing the item in its parent, and callers show
 * images through photoView.
 */
package com.lorvovex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPhotoviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PhotoView photoView;

  public ItemPhotoviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PhotoView photoView) {
    this.rootLayout = rootLayout;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
