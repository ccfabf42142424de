/*
 * Binds the sticker duration screen: a LinearLayout root and three required children, the top
 * view, the duration view and the multiple trim frame view. Either inflate overload inflates
 * activityMultipleStickerDuration and calls bind. bind resolves the three children in order and
 * builds the binding, or throws a NullPointerException that names the first one it cannot find.
 * Every field is final and non-null once construction succeeds.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.editpage.stickerduration.SSZStickerDurationTopView;
import com.dalveren.sz.mediasdk.editpage.stickerduration.SSZStickerDurationView;
import com.dalveren.sz.mediasdk.trim.trimframeview.SSZMultipleTrimFrameView;

public final class MediaSdkActivityMultipleStickerDurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SSZStickerDurationTopView topView;

  @NonNull
  public final SSZStickerDurationView durationView;

  @NonNull
  public final SSZMultipleTrimFrameView trimFrameView;

  public MediaSdkActivityMultipleStickerDurationBinding(@NonNull LinearLayout rootView,
      @NonNull SSZStickerDurationTopView topView, @NonNull SSZStickerDurationView durationView,
      @NonNull SSZMultipleTrimFrameView trimFrameView) {
    this.rootView = rootView;
    this.topView = topView;
    this.durationView = durationView;
    this.trimFrameView = trimFrameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the caller must add the root to a
   * hierarchy itself.
   */
  @NonNull
  public static MediaSdkActivityMultipleStickerDurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkActivityMultipleStickerDurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only sizes the layout params, and attachToParent
    // triggers a manual addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activityMultipleStickerDuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityMultipleStickerDurationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view: with topView present
    // and durationView absent, the message names ViewIds.durationView.
    missingId: {
      id = ViewIds.durationTopView;
      SSZStickerDurationTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = ViewIds.durationView;
      SSZStickerDurationView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = ViewIds.trimFrameView;
      SSZMultipleTrimFrameView trimFrameView = ViewBindings.findChildViewById(rootView, id);
      if (trimFrameView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MediaSdkActivityMultipleStickerDurationBinding((LinearLayout) rootView, topView,
          durationView, trimFrameView);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
