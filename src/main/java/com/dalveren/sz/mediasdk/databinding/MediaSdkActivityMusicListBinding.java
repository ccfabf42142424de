/*
 * Turns the music-list layout resource into typed references to its root ConstraintLayout and five
 * required descendants: a frame, an image, a text view, a divider view and the music cut wrapper.
 * Both inflate overloads end in bind, which checks each child in order and either builds the
 * binding or throws with the resource name of the first absent id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.SSZMusicCutViewWrapper;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkActivityMusicListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by ViewIds.music_frame_layout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Looked up by roboto_text_view, the same id the music-choose binding reads into its
   * robotoTextView field.
   */
  @NonNull
  public final RobotoTextView textView;

  /**
   * The child whose id is first_divider_view; it is typed as plain View, so any view class with
   * that id passes the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final SSZMusicCutViewWrapper musicCutView;

  public MediaSdkActivityMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull RobotoTextView textView, @NonNull View view,
      @NonNull SSZMusicCutViewWrapper musicCutView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.view = view;
    this.musicCutView = musicCutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies LayoutParams during inflation; attaching happens through addView when
   * attachToParent is true, which then needs a non-null parent. bind runs afterwards, so a failed
   * lookup leaves the root attached.
   */
  @NonNull
  public static MediaSdkActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityMusicListBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = ViewIds.music_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.roboto_text_view;
      RobotoTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.first_divider_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.music_cut_view;
      SSZMusicCutViewWrapper musicCutView = ViewBindings.findChildViewById(rootView, id);
      if (musicCutView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all five lookups succeeded; any other root
      // type throws ClassCastException here.
      return new MediaSdkActivityMusicListBinding((ConstraintLayout) rootView, frameLayout,
          imageView, textView, view, musicCutView);
    }
    // id holds the last value assigned before the break; if music_cut_view alone is absent, the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
