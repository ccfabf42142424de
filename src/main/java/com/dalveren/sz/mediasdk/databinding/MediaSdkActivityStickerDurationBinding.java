/*
 * Wraps a layout whose root is itself an SSZStickerDurationView, exposing that single view as both
 * rootView and durationView. inflate loads the layout and passes the root to bind, which searches
 * no children and only checks and casts the root.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZStickerDurationView;

public final class MediaSdkActivityStickerDurationBinding implements ViewBinding {
  @NonNull
  public final SSZStickerDurationView rootView;

  /**
   * Same object as rootView; both constructor arguments come from the one cast in bind.
   */
  @NonNull
  public final SSZStickerDurationView durationView;

  public MediaSdkActivityStickerDurationBinding(@NonNull SSZStickerDurationView rootView,
      @NonNull SSZStickerDurationView durationView) {
    this.rootView = rootView;
    this.durationView = durationView;
  }

  @Override
  @NonNull
  public SSZStickerDurationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityStickerDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkActivityStickerDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_activity_sticker_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityStickerDurationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the duration view.
    SSZStickerDurationView durationView = (SSZStickerDurationView) rootView;

    return new MediaSdkActivityStickerDurationBinding(durationView, durationView);
  }
}
