/*
 * Wraps the video_viewer_layout_with_topbar layout. inflate builds the view tree and hands its
 * root to bind, which looks up the back button, the top bar, its text and the video view, and
 * stores them in final fields so callers can reach them without repeated lookups. The root must be
 * a FrameLayout, and getRoot returns it.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.video.VideoViewerView_;

public final class VideoViewerLayoutWithTopbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView topbarText;

  @NonNull
  public final VideoViewerView_ video;

  public VideoViewerLayoutWithTopbarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back,
      @NonNull RelativeLayout topbar, @NonNull TextView topbarText, @NonNull VideoViewerView_ video) {
    this.rootView = rootView;
    this.back = back;
    this.topbar = topbar;
    this.topbarText = topbarText;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewerLayoutWithTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewerLayoutWithTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done below; a true attachToParent with a null parent therefore fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(LayoutIds.video_viewer_layout_with_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewerLayoutWithTopbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id holding the first view not found
    // and the error below names exactly that one. The checks run in field order: back, then
    // topbar, then topbar_text, then video.
    missingId: {
      id = ViewIds.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = ViewIds.topbar_text;
      TextView topbarText = ViewBindings.findChildViewById(rootView, id);
      if (topbarText == null) {
        break missingId;
      }

      id = ViewIds.video;
      VideoViewerView_ video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after every child was
      // found.
      return new VideoViewerLayoutWithTopbarBinding((FrameLayout) rootView, back, topbar,
          topbarText, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
