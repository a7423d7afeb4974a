package com.lorvovex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the phone-change result screen, holding its root and its message view.
 */
public final class ActivityChangePhoenSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView messageText;

  public ActivityChangePhoenSuccessBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }

  /**
   * The linear layout given at construction is the view the screen shows.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
