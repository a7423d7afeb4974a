package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.R;

/**
 * Binding for the splash ad's skip button, a single text view.
 */
public final class LayoutSplashSkipButtonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutSplashSkipButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the splash view places the button itself.
   */
  @NonNull
  public static LayoutSplashSkipButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    return new LayoutSplashSkipButtonBinding((TextView) inflater.inflate(R.layout.layout_splash_skip_button, parent, false));
  }
}
