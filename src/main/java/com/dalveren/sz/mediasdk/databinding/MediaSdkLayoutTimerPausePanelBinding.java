/*
 * Binds the timer pause panel layout, a LinearLayout root with two RobotoTextView labels and an
 * SSZPauseTimelineView, into final fields. Both inflate overloads load the layout and delegate to
 * bind, so inflating a new view and binding an existing one share one validation path.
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
import com.dalveren.sz.mediasdk.ui.view.pause.SSZPauseTimelineView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutTimerPausePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView elapsedText;

  @NonNull
  public final RobotoTextView durationText;

  @NonNull
  public final SSZPauseTimelineView pauseTimeline;

  public MediaSdkLayoutTimerPausePanelBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView elapsedText, @NonNull RobotoTextView durationText,
      @NonNull SSZPauseTimelineView pauseTimeline) {
    this.rootView = rootView;
    this.elapsedText = elapsedText;
    this.durationText = durationText;
    this.pauseTimeline = pauseTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutTimerPausePanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutTimerPausePanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachment left to the addView below.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_timer_pause_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutTimerPausePanelBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order; any null jumps out of the labelled block, skipping the
    // constructor, and the id last assigned is reported. If elapsed_text is present but
    // duration_text is missing, the message names duration_text and pause_timeline is never
    // searched.
    missing_id: {
      id = ViewIds.elapsed_text;
      RobotoTextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missing_id;
      }

      id = ViewIds.duration_text;
      RobotoTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missing_id;
      }

      id = ViewIds.pause_timeline;
      SSZPauseTimelineView pauseTimeline = ViewBindings.findChildViewById(rootView, id);
      if (pauseTimeline == null) {
        break missing_id;
      }

      // Cast to LinearLayout only after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-id message.
      return new MediaSdkLayoutTimerPausePanelBinding((LinearLayout) rootView, elapsedText,
          durationText, pauseTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
