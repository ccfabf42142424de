/*
 * Binds the trimmer layout, a RelativeLayout root that must contain one SSZMediaTrimView. inflate
 * loads the layout and calls bind, which finds the trim view below the root and builds the
 * binding, or throws with the trim_view resource name when it is absent.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.trim.SSZMediaTrimView;

public final class MediaSdkActivityTrimmerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SSZMediaTrimView trimView;

  public MediaSdkActivityTrimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull SSZMediaTrimView trimView) {
    this.rootView = rootView;
    this.trimView = trimView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent gives the root its LayoutParams during inflation; the root is added to parent only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static MediaSdkActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_activity_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityTrimmerBinding bind(@NonNull View rootView) {
    // Resolves the required child view; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = ViewIds.trim_view;
      SSZMediaTrimView trimView = ViewBindings.findChildViewById(rootView, id);
      if (trimView == null) {
        break missingId;
      }

      // The root cast runs only after trim_view was found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new MediaSdkActivityTrimmerBinding((RelativeLayout) rootView, trimView);
    }
    // Only ViewIds.trim_view can reach this line, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
