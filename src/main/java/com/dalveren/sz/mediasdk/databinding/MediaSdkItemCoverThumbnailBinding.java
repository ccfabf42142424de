/*
 * Binds the cover thumbnail layout, whose root is itself the only view. bind casts the root to
 * ImageView and stores that one object as both rootView and thumbnail, and inflate creates the
 * view from its layout resource before binding.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;

public final class MediaSdkItemCoverThumbnailBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView thumbnail;

  public MediaSdkItemCoverThumbnailBinding(@NonNull ImageView rootView, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkItemCoverThumbnailBinding bind(@NonNull View rootView) {
    // No child lookup happens. A null root is rejected here first, and a root that is not an
    // ImageView fails with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView thumbnail = (ImageView) rootView;

    return new MediaSdkItemCoverThumbnailBinding(thumbnail, thumbnail);
  }

  @NonNull
  public static MediaSdkItemCoverThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemCoverThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_cover_thumbnail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
