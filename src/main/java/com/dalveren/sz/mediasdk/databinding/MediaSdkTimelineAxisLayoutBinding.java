/*
 * Wraps an inflated timeline axis layout and exposes its child views as typed final fields.
 * Callers use one of the inflate overloads, which both end in bind, or pass an existing view tree
 * straight to bind. bind resolves each child by resource id in a fixed order and throws on the
 * first one it cannot find. The root view itself is reused as the axis view, so two fields point
 * at one object.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.trim.timelinetrim.layout.SSZTrimFrameLayout;
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.widget.SSZHorizontalScrollView;
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.widget.SSZTimelineAxisView;

public final class MediaSdkTimelineAxisLayoutBinding implements ViewBinding {
  @NonNull
  public final SSZTimelineAxisView rootView;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final RelativeLayout axisLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final SSZTimelineAxisView axisView;

  @NonNull
  public final SSZTrimFrameLayout leftTrimFrame;

  @NonNull
  public final SSZHorizontalScrollView scrollView;

  @NonNull
  public final SSZTrimFrameLayout rightTrimFrame;

  /**
   * Stores the views as given with no checks of its own; bind is the path that checks each child
   * is non-null before calling this.
   */
  public MediaSdkTimelineAxisLayoutBinding(@NonNull SSZTimelineAxisView rootView,
      @NonNull TextView timeLabel, @NonNull RelativeLayout axisLayout,
      @NonNull TextView durationText, @NonNull SSZTimelineAxisView axisView,
      @NonNull SSZTrimFrameLayout leftTrimFrame, @NonNull SSZHorizontalScrollView scrollView,
      @NonNull SSZTrimFrameLayout rightTrimFrame) {
    this.rootView = rootView;
    this.timeLabel = timeLabel;
    this.axisLayout = axisLayout;
    this.durationText = durationText;
    this.axisView = axisView;
    this.leftTrimFrame = leftTrimFrame;
    this.scrollView = scrollView;
    this.rightTrimFrame = rightTrimFrame;
  }

  @Override
  @NonNull
  public SSZTimelineAxisView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkTimelineAxisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkTimelineAxisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // the attach to the explicit addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.media_sdk_timeline_axis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkTimelineAxisLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // Each lookup first stores its id in id, so on a break id names the view that was missing;
    // e.g. if hover_time is found but top_rlt is not, the exception names top_rlt.
    missingId: {
      id = ViewIds.hover_time;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = ViewIds.top_rlt;
      RelativeLayout axisLayout = ViewBindings.findChildViewById(rootView, id);
      if (axisLayout == null) {
        break missingId;
      }

      id = ViewIds.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root itself is taken
      // by a cast instead of a lookup; a root of another type throws ClassCastException here.
      SSZTimelineAxisView axisView = (SSZTimelineAxisView) rootView;

      id = ViewIds.left_trim_frame_view;
      SSZTrimFrameLayout leftTrimFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftTrimFrame == null) {
        break missingId;
      }

      id = ViewIds.thumbnail_scroll_view;
      SSZHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.right_trim_frame_view;
      SSZTrimFrameLayout rightTrimFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightTrimFrame == null) {
        break missingId;
      }

      return new MediaSdkTimelineAxisLayoutBinding((SSZTimelineAxisView) rootView, timeLabel,
          axisLayout, durationText, axisView, leftTrimFrame, scrollView, rightTrimFrame);
    }
    // Reached only through a break; turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
