/*
 * Binds the media_sdk_item_music_panel layout to a holder for a nested container, a rounded cover
 * image, a progress bar and a text view. inflate builds the tree and always finishes in bind. bind
 * casts the root to ConstraintLayout, then finds four children by id in a fixed order. The root is
 * kept in both rootView and contentLayout. controlsLayout is a separate child, found by
 * item_container.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

public final class MediaSdkItemMusicPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView durationText;

  public MediaSdkItemMusicPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout controlsLayout, @NonNull RoundedImageView coverImage,
      @NonNull ProgressBar progressBar, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.controlsLayout = controlsLayout;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkItemMusicPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params during inflation. The root joins the parent through
   * addView when attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static MediaSdkItemMusicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_music_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkItemMusicPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The transition effect binding uses the same ids item_container, item_progress and
      // item_name, so both layouts share the ids of these children.
      id = ViewIds.item_container;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.music_cover;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.item_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The view with id item_name is exposed under the field durationText.
      id = ViewIds.item_name;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      return new MediaSdkItemMusicPanelBinding(contentLayout, contentLayout, controlsLayout,
          coverImage, progressBar, durationText);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if the
    // cover is found but the progress bar is absent, the message names item_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
