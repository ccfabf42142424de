/*
 * Binds the music volume panel layout, whose root is a FrameLayout, to typed references to its
 * panel, guideline, two IndicatorSeekBar controls and two labels. inflate creates the tree from
 * the layout resource and passes it to bind. bind finds every child by id under the root, and only
 * then casts the root and calls the constructor. Any missing child stops bind with a
 * NullPointerException naming the first id not found, so a returned binding never holds a null
 * view.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.IndicatorSeekBar;

public final class MediaSdkLayoutMusicPanelVolumeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final IndicatorSeekBar volumeSeekBar;

  @NonNull
  public final IndicatorSeekBar musicSeekBar;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView valueLabel;

  public MediaSdkLayoutMusicPanelVolumeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout panelLayout, @NonNull Guideline guideline,
      @NonNull IndicatorSeekBar volumeSeekBar, @NonNull IndicatorSeekBar musicSeekBar,
      @NonNull TextView volumeLabel, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.guideline = guideline;
    this.volumeSeekBar = volumeSeekBar;
    this.musicSeekBar = musicSeekBar;
    this.volumeLabel = volumeLabel;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutMusicPanelVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutMusicPanelVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root LayoutParams that suit the
    // parent. When attachToParent is true the parent must not be null, because addView is then
    // called on it.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_music_panel_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutMusicPanelVolumeBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of this block with its id set.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break it names the view that was just
      // missing. With volume_guideline absent, the message names volume_guideline even if later
      // views are also absent.
      id = ViewIds.volume_panel_layout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ViewIds.volume_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.volume_seek_bar;
      IndicatorSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = ViewIds.music_seek_bar;
      IndicatorSeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = ViewIds.volume_label;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = ViewIds.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a FrameLayout but
      // has every child fails here with ClassCastException.
      return new MediaSdkLayoutMusicPanelVolumeBinding((FrameLayout) rootView, panelLayout,
          guideline, volumeSeekBar, musicSeekBar, volumeLabel, valueLabel);
    }
    // getResourceName gives the full resource name for the failing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
