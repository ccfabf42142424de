/*
 * Binds the sticker duration layout, whose root is a LinearLayout holding left and right
 * RelativeLayouts, a MediaTrimFrameView, a MediaTrimTopView and a frame container. Calls flow from
 * either inflate overload into bind, which resolves the five children in declaration order and
 * passes them with the cast root to the constructor. The constructor only stores references; bind
 * is what guarantees each one is non-null, by throwing for the first absent ID.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView;
import com.dalveren.sz.mediasdk.trim.trimframeview.MediaTrimFrameView;

public final class MediaSdkViewStickerDurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final MediaTrimFrameView trimFrameView;

  @NonNull
  public final MediaTrimTopView trimTopView;

  @NonNull
  public final FrameLayout frameContainer;

  public MediaSdkViewStickerDurationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull MediaTrimFrameView trimFrameView, @NonNull MediaTrimTopView trimTopView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.trimFrameView = trimFrameView;
    this.trimTopView = trimTopView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewStickerDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewStickerDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; with true it would return
    // parent, and bind would then search under parent and cast parent to LinearLayout.
    View root = inflater.inflate(LayoutRes.media_sdk_view_sticker_duration, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewStickerDurationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // Example: if trim_frame_view is missing, left_layout and right_layout are found first, id is
    // left at ViewIds.trim_frame_view, trim_top_view and frame_container are not searched, and the
    // exception names trim_frame_view.
    missingId: {
      id = ViewIds.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.trim_frame_view;
      // findChildViewById returns whatever type the variable expects; if the view with this ID is
      // of another class, the failure is a ClassCastException, not the missing-view exception.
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

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new MediaSdkViewStickerDurationBinding((LinearLayout) rootView, leftLayout,
          rightLayout, trimFrameView, trimTopView, frameContainer);
    }
    // getResourceName gives the name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
