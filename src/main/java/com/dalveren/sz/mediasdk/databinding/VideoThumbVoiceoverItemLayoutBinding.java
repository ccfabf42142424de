/*
 * Inflates or wraps video_thumb_voiceover_item_layout, whose root is a FrameLayout, and keeps the
 * ImageView under ViewIds.voiceoverThumbImage as thumbImage. Both inflate overloads delegate to
 * bind, which does the single child lookup and reports a missing ID by its resource name.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class VideoThumbVoiceoverItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  public VideoThumbVoiceoverItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbVoiceoverItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbVoiceoverItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // below when attachToParent is true.
    View root = inflater.inflate(LayoutRes.video_thumb_voiceover_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbVoiceoverItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // When the voiceover thumbnail is absent, the break skips the constructor. The resulting
    // exception names the resource so the broken layout can be identified.
    missingId: {
      int id = ViewIds.voiceoverThumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // Because of this cast, the root must be a FrameLayout.
      return new VideoThumbVoiceoverItemLayoutBinding((FrameLayout) rootView, thumbImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
