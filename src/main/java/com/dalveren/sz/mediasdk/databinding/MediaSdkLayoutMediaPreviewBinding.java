/*
 * Binds a layout with a FrameLayout root and five required child views, and exposes them through
 * final fields. The root itself doubles as nnVideoWrapper0, so that field and rootView hold the
 * same object. Inflation always ends in bind, which checks the children in order and throws on the
 * first one that is missing.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

public final class MediaSdkLayoutMediaPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView nnImageView;

  @NonNull
  public final RelativeLayout nnVideoWrapper;

  @NonNull
  public final FrameLayout nnVideoWrapper0;

  @NonNull
  public final ImageView nnVideoplay;

  @NonNull
  public final TextView ssnTvTime;

  @NonNull
  public final View ssnViewTimeBg;

  /**
   * rootView and nnVideoWrapper0 are both FrameLayout and bind passes the same object for both.
   * The parameter order differs from the field order: ssnViewTimeBg comes before ssnTvTime.
   */
  public MediaSdkLayoutMediaPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nnVideoWrapper0, @NonNull RoundedImageView nnImageView,
      @NonNull ImageView nnVideoplay, @NonNull RelativeLayout nnVideoWrapper,
      @NonNull View ssnViewTimeBg, @NonNull TextView ssnTvTime) {
    this.rootView = rootView;
    this.nnImageView = nnImageView;
    this.nnVideoWrapper = nnVideoWrapper;
    this.nnVideoWrapper0 = nnVideoWrapper0;
    this.nnVideoplay = nnVideoplay;
    this.ssnTvTime = ssnTvTime;
    this.ssnViewTimeBg = ssnViewTimeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is attached through addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bindings that cast the root last, this one casts before any lookup. A root that is not
   * a FrameLayout therefore throws ClassCastException even if children are also missing.
   */
  @NonNull
  public static MediaSdkLayoutMediaPreviewBinding bind(@NonNull View rootView) {
    // The root view itself also serves as the outer video wrapper.
    FrameLayout nnVideoWrapper0 = (FrameLayout) rootView;
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.nnImageView;
      RoundedImageView nnImageView = ViewBindings.findChildViewById(rootView, id);
      if (nnImageView == null) {
        break missingId;
      }

      id = ViewIds.nnVideoplay;
      ImageView nnVideoplay = ViewBindings.findChildViewById(rootView, id);
      if (nnVideoplay == null) {
        break missingId;
      }

      id = ViewIds.nnVideoWrapper;
      RelativeLayout nnVideoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nnVideoWrapper == null) {
        break missingId;
      }

      id = ViewIds.ssnViewTimeBg;
      View ssnViewTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ssnViewTimeBg == null) {
        break missingId;
      }

      id = ViewIds.ssnTvTime;
      TextView ssnTvTime = ViewBindings.findChildViewById(rootView, id);
      if (ssnTvTime == null) {
        break missingId;
      }

      // The same cast root is supplied as both rootView and nnVideoWrapper0, so getRoot and
      // nnVideoWrapper0 return one view.
      return new MediaSdkLayoutMediaPreviewBinding(nnVideoWrapper0, nnVideoWrapper0, nnImageView,
          nnVideoplay, nnVideoWrapper, ssnViewTimeBg, ssnTvTime);
    }
    // For example, if nnVideoplay is absent, id holds ViewIds.nnVideoplay and that resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
