/*
 * Holds the search box, the hot-word FlowLayout and the back image of the search screen next to
 * its ConstraintLayout root. No inflate or bind exists, so the constructor receives views already
 * found elsewhere. getRoot returns the root typed as a ConstraintLayout rather than a plain View.
 */
package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.widget.FlowLayout;

/**
 * Binding for the search screen; SearchActivity looks the views up and passes them in.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowLayout layoutHotWord;

  @NonNull
  public final ImageView ivBack;

  /**
   * The arguments are stored without any checks.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull FlowLayout layoutHotWord, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutHotWord = layoutHotWord;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
