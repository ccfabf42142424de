/*
 * Binds a layout whose FrameLayout root contains a BGMVoiceCutView and a plain View. bind looks up
 * the cut view first and then the cover view. If either one is missing, bind throws with that
 * view's resource name, so a returned binding always has both.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.trim.BGMVoiceCutView;

public final class MediaSdkLayoutMusicCutWrapperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View nnViewCover;

  @NonNull
  public final BGMVoiceCutView nnVoiceCutView;

  /**
   * The constructor takes the cut view before the cover view, which is the reverse of the field
   * declaration order. That is the order in which bind finds them.
   */
  public MediaSdkLayoutMusicCutWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull BGMVoiceCutView nnVoiceCutView, @NonNull View nnViewCover) {
    this.rootView = rootView;
    this.nnViewCover = nnViewCover;
    this.nnVoiceCutView = nnVoiceCutView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutMusicCutWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutMusicCutWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is added to it only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_music_cut_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutMusicCutWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.nnVoiceCutView;
      BGMVoiceCutView nnVoiceCutView = ViewBindings.findChildViewById(rootView, id);
      if (nnVoiceCutView == null) {
        break missingId;
      }

      id = ViewIds.nnViewCover;
      View nnViewCover = ViewBindings.findChildViewById(rootView, id);
      if (nnViewCover == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is then cast to FrameLayout, and any
      // other root type raises ClassCastException here.
      return new MediaSdkLayoutMusicCutWrapperBinding((FrameLayout) rootView, nnVoiceCutView,
          nnViewCover);
    }
    // If the cut view is present but the cover is not, id equals ViewIds.nnViewCover at this
    // point, so the message names the cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
