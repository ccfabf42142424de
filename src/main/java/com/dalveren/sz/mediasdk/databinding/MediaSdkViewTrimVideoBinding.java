/*
 * Binds the trim video layout: a FrameLayout root holding a cover ImageView, a
 * SSZMediaVideoPlayerView and a TrimVideoViewCropLayout. inflate loads the layout and forwards its
 * root to bind, which finds the three children by ID in that order and builds the binding, or
 * throws naming the first ID it could not find.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediaplayer.view.SSZMediaVideoPlayerView;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.trim.view.TrimVideoViewCropLayout;

public final class MediaSdkViewTrimVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SSZMediaVideoPlayerView videoPlayerView;

  @NonNull
  public final TrimVideoViewCropLayout cropLayout;

  public MediaSdkViewTrimVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull SSZMediaVideoPlayerView videoPlayerView, @NonNull TrimVideoViewCropLayout cropLayout) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.videoPlayerView = videoPlayerView;
    this.cropLayout = cropLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs; attachment,
    // if requested, is the separate addView below and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.media_sdk_view_trim_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewTrimVideoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // If video_player_view is missing, cover_image has been found, crop_layout is not searched,
    // and id stays at ViewIds.video_player_view for the message.
    missingId: {
      id = ViewIds.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.video_player_view;
      SSZMediaVideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = ViewIds.crop_layout;
      TrimVideoViewCropLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; getRoot returns it with that type.
      return new MediaSdkViewTrimVideoBinding((FrameLayout) rootView, coverImage, videoPlayerView,
          cropLayout);
    }
    // Resolves the ID left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
