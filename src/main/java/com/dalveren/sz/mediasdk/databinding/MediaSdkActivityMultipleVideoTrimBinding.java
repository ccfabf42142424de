/*
 * Binds the multiple video trim screen: a ConstraintLayout root, an included timeline axis layout
 * wrapped in its own MediaSdkTimelineAxisLayoutBinding, and the trim view. bind finds the axis
 * container, hands it to that class's bind to get the nested binding, then finds the trim view and
 * builds this binding. If either container is absent, it throws a NullPointerException that names
 * it.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.editpage.trim.SSZMultipleTrimView;

public final class MediaSdkActivityMultipleVideoTrimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; callers reach the axis's inner views through it.
   */
  @NonNull
  public final MediaSdkTimelineAxisLayoutBinding timelineAxis;

  @NonNull
  public final SSZMultipleTrimView trimView;

  public MediaSdkActivityMultipleVideoTrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaSdkTimelineAxisLayoutBinding timelineAxis,
      @NonNull SSZMultipleTrimView trimView) {
    this.rootView = rootView;
    this.timelineAxis = timelineAxis;
    this.trimView = trimView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityMultipleVideoTrimBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkActivityMultipleVideoTrimBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activityMultipleVideoTrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityMultipleVideoTrimBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.timelineAxis;
      View timelineAxis = ViewBindings.findChildViewById(rootView, id);
      if (timelineAxis == null) {
        break missingId;
      }
      // Built before trimView is looked up, so the nested bind runs even when trimView later
      // proves absent; the break below then reports trimView.
      MediaSdkTimelineAxisLayoutBinding bindingTimelineAxis = MediaSdkTimelineAxisLayoutBinding.bind(timelineAxis);

      id = ViewIds.trimView;
      SSZMultipleTrimView trimView = ViewBindings.findChildViewById(rootView, id);
      if (trimView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new MediaSdkActivityMultipleVideoTrimBinding((ConstraintLayout) rootView,
          bindingTimelineAxis, trimView);
    }
    // Only the two lookups in this method set id, so this message can name only the axis container
    // or the trim view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
