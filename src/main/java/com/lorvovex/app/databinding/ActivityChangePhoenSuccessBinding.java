/*
 * Binds the activity_change_phoen_success layout. inflate creates the tree, finds the message text
 * view by id, and wraps it with the LinearLayout root, which getRoot returns to the caller.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates activity_change_phoen_success; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityChangePhoenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add the returned root to a
    // window or container itself.
    View root = inflater.inflate(R.layout.activity_change_phoen_success, null, false);
    TextView messageText = ViewBindings.findChildViewById(root, R.id.message_text);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.message_text)));
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
    // ClassCastException.
    return new ActivityChangePhoenSuccessBinding((LinearLayout) root, messageText);
  }
}
