/*
 * Binds the speed dialog layout: a seek bar, its text and an included top bar that gets its own
 * nested binding. Both inflate overloads inflate the layout and hand it to bind, which looks the
 * children up in order and throws on the first missing id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkTimelineTrimDialogSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView speedText;

  /**
   * Nested binding for the included top bar, built from the view found under top_bar.
   */
  @NonNull
  public final MediaSdkTimelineTrimDialogTopbarBinding topBar;

  public MediaSdkTimelineTrimDialogSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar speedSeekBar, @NonNull TextView speedText,
      @NonNull MediaSdkTimelineTrimDialogTopbarBinding topBar) {
    this.rootView = rootView;
    this.speedSeekBar = speedSeekBar;
    this.speedText = speedText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkTimelineTrimDialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkTimelineTrimDialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be built; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.media_sdk_timeline_trim_dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkTimelineTrimDialogSpeedBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // id always holds the id of the latest lookup, so a break reports the right name.
    missingId: {
      id = ViewIds.speed_seek_bar;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = ViewIds.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = ViewIds.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming close_btn if that child is absent inside
      // the include, so such a failure is not reported as top_bar.
      MediaSdkTimelineTrimDialogTopbarBinding binding_topBar = MediaSdkTimelineTrimDialogTopbarBinding.bind(topBar);

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new MediaSdkTimelineTrimDialogSpeedBinding((ConstraintLayout) rootView, speedSeekBar,
          speedText, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
