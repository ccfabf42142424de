/*
 * Binds the multiple-sticker-duration layout to typed fields: inflate loads the layout and hands
 * its root to bind, which finds the left and right RelativeLayouts and the frame container by ID
 * and passes them with the root to the constructor. Lookups run in a fixed order and stop at the
 * first missing view, which is reported by resource name in a NullPointerException.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkViewMultipleStickerDurationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final FrameLayout frameContainer;

  public MediaSdkViewMultipleStickerDurationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewMultipleStickerDurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewMultipleStickerDurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which is what
    // bind casts to FrameLayout.
    View root = inflater.inflate(LayoutRes.media_sdk_view_multiple_sticker_duration, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
    // false, so it returns a detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewMultipleStickerDurationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // If right_layout is missing, left_layout has already been found, id stays at
    // ViewIds.right_layout, frame_container is never searched, and the message names right_layout.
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

      id = ViewIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, matching getRoot's return type; another root type
      // fails with ClassCastException.
      return new MediaSdkViewMultipleStickerDurationBinding((FrameLayout) rootView, leftLayout,
          rightLayout, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
