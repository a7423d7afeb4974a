/*
 * A ViewBinding without view fields or inflate; getRoot returns null.
 */
package com.lorvovex.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PopNewVersionBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
