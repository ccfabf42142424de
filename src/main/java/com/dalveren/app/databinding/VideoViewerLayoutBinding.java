/*
 * Binds a FrameLayout-rooted video viewer holding a CheckBox, an ImageView, two RobotoTextViews, a
 * PlayerView, a LinearLayout of controls and a SeekBar. inflate builds the tree unattached, adds
 * it to the parent only when asked, and always hands the root to bind. bind looks up the seven
 * children by ID in declaration order and creates the binding only when all are present. The first
 * absent child ends the search, and its resource name goes into the thrown exception. The binding
 * stores references only and configures none of the views.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.videolib.player.PlayerView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class VideoViewerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView firstTextView;

  @NonNull
  public final RobotoTextView secondTextView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final SeekBar seekBar;

  public VideoViewerLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull RobotoTextView firstTextView,
      @NonNull RobotoTextView secondTextView, @NonNull PlayerView playerView,
      @NonNull LinearLayout controls, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.playerView = playerView;
    this.controls = controls;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout parameters, but attachToRoot is false
    // and adding it is left to attachToParent.
    View root = inflater.inflate(LayoutIds.video_viewer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewerLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // For example, if the check box, image and both text views resolve but the PlayerView is
    // absent, the break leaves id at the player's ID. The controls and SeekBar are then never
    // looked up, and the message names the player resource.
    missingId: {
      id = ViewIds.video_viewer_check_box;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.video_viewer_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.video_viewer_first_text;
      RobotoTextView firstTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.video_viewer_second_text;
      RobotoTextView secondTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.video_viewer_player;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.video_viewer_controls;
      LinearLayout controls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = ViewIds.video_viewer_seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups succeed; a root of another
      // type throws ClassCastException here.
      return new VideoViewerLayoutBinding((FrameLayout) rootView, checkBox, imageView,
          firstTextView, secondTextView, playerView, controls, seekBar);
    }
    // The message reports only the first missing ID, so fixing that one may reveal another missing
    // view on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
