/*
 * Binds the trimmer layout: a LinearLayout root holding a MediaTrimFrameView, a MediaTrimTopView,
 * a frame container and a TrimVideoViewCropLayout. Both inflate overloads load the layout without
 * attaching it, optionally add it to parent, then call bind, which resolves the four children in
 * order and hands them to the constructor. Fields are final and written once, so the binding keeps
 * referring to the views of the tree it was bound from.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView;
import com.dalveren.sz.mediasdk.trim.trimframeview.MediaTrimFrameView;
import com.dalveren.sz.mediasdk.trim.view.TrimVideoViewCropLayout;

public final class MediaSdkViewTrimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MediaTrimFrameView trimFrameView;

  @NonNull
  public final MediaTrimTopView trimTopView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TrimVideoViewCropLayout cropLayout;

  /**
   * Only stores the references; callers other than bind must supply all four children themselves,
   * since nothing here checks them.
   */
  public MediaSdkViewTrimerBinding(@NonNull LinearLayout rootView,
      @NonNull MediaTrimFrameView trimFrameView, @NonNull MediaTrimTopView trimTopView,
      @NonNull FrameLayout frameContainer, @NonNull TrimVideoViewCropLayout cropLayout) {
    this.rootView = rootView;
    this.trimFrameView = trimFrameView;
    this.trimTopView = trimTopView;
    this.frameContainer = frameContainer;
    this.cropLayout = cropLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewTrimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewTrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not parent, so bind searches
    // and casts the right tree.
    View root = inflater.inflate(LayoutRes.media_sdk_view_trimer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewTrimerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // Lookups stop at the first null: with frame_container absent, id holds
    // ViewIds.frame_container, crop_layout is never searched, and the message names
    // frame_container.
    missingId: {
      id = ViewIds.trim_frame_view;
      MediaTrimFrameView trimFrameView = ViewBindings.findChildViewById(rootView, id);
      if (trimFrameView == null) {
        break missingId;
      }

      id = ViewIds.trim_top_view;
      MediaTrimTopView trimTopView = ViewBindings.findChildViewById(rootView, id);
      if (trimTopView == null) {
        break missingId;
      }

      id = ViewIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.crop_layout;
      TrimVideoViewCropLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails here with ClassCastException.
      return new MediaSdkViewTrimerBinding((LinearLayout) rootView, trimFrameView, trimTopView,
          frameContainer, cropLayout);
    }
    // Only reached after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
