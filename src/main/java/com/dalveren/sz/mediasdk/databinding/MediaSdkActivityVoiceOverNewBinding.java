/*
 * Binds the voice-over layout: a LinearLayout root with three required descendants, the tool
 * panel, a trim top view and a frame layout. Both inflate overloads end in bind, which looks the
 * three up in that order; when all are found it builds the binding, otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView;
import com.dalveren.sz.mediasdk.voiceover.view.SSZVoiceOverToolPanel;

public final class MediaSdkActivityVoiceOverNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SSZVoiceOverToolPanel voiceOverToolPanel;

  @NonNull
  public final MediaTrimTopView trimTopView;

  /**
   * Looked up by ViewIds.voice_over_frame_layout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  public MediaSdkActivityVoiceOverNewBinding(@NonNull LinearLayout rootView,
      @NonNull SSZVoiceOverToolPanel voiceOverToolPanel, @NonNull MediaTrimTopView trimTopView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.voiceOverToolPanel = voiceOverToolPanel;
    this.trimTopView = trimTopView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityVoiceOverNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for LayoutParams; addView attaches the root when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static MediaSdkActivityVoiceOverNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_activity_voice_over_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityVoiceOverNewBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first missing one.
    int id;
    // Order decides the message: with both the tool panel and the frame layout missing, only
    // voice_over_tool_panel is named, because the lookup stops at the first failure.
    missingId: {
      id = ViewIds.voice_over_tool_panel;
      SSZVoiceOverToolPanel voiceOverToolPanel = ViewBindings.findChildViewById(rootView, id);
      if (voiceOverToolPanel == null) {
        break missingId;
      }

      id = ViewIds.trim_top_view;
      MediaTrimTopView trimTopView = ViewBindings.findChildViewById(rootView, id);
      if (trimTopView == null) {
        break missingId;
      }

      id = ViewIds.voice_over_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after all three lookups pass; any other root type throws
      // ClassCastException.
      return new MediaSdkActivityVoiceOverNewBinding((LinearLayout) rootView, voiceOverToolPanel,
          trimTopView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
