/*
 * Inflates the photo browse layout and exposes its VideoView and ViewPager2 together with the
 * FrameLayout root. Unlike the labeled-block pattern, inflate throws right after each failed
 * lookup, checking video_view before view_pager. layoutContainer is not looked up: it is the root
 * view itself, so both fields hold the same FrameLayout.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvovex.app.R;

/**
 * Binding for the full-screen image pager and video player; the root is the tappable container.
 */
public final class ActivityPhotoBrowseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityPhotoBrowseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutContainer, @NonNull VideoView videoView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_photo_browse; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; the caller must attach getRoot().
    View root = inflater.inflate(R.layout.activity_photo_browse, null, false);
    VideoView videoView = ViewBindings.findChildViewById(root, R.id.video_view);
    if (videoView == null) {
      // The message is built inline from R.id.video_view, so each check names its own id without a
      // shared variable.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.video_view)));
    }
    ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.view_pager)));
    }
    // The root is cast twice, once per field; a top element that is not a FrameLayout throws
    // ClassCastException.
    return new ActivityPhotoBrowseBinding((FrameLayout) root, (FrameLayout) root, videoView, viewPager);
  }
}
