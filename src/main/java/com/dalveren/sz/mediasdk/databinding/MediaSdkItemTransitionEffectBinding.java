/*
 * Binds the media_sdk_item_transition_effect layout to a holder for a nested container, a GIF
 * view, an icon, a progress bar, a text view and an overlay view. inflate builds the tree and
 * always ends in bind. bind casts the root to ConstraintLayout, then finds six children in a fixed
 * order, stopping at the first one that is missing. rootView and contentLayout are the same root
 * object, and controlsLayout is the separate child found by item_container.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.medianative.sdk.gif.SSZGifImageView;

public final class MediaSdkItemTransitionEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final SSZGifImageView gifImage;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View overlayView;

  public MediaSdkItemTransitionEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout controlsLayout, @NonNull SSZGifImageView gifImage,
      @NonNull ImageView iconView, @NonNull ProgressBar progressBar,
      @NonNull TextView durationText, @NonNull View overlayView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.controlsLayout = controlsLayout;
    this.gifImage = gifImage;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.durationText = durationText;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkItemTransitionEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attaching is turned off. The
   * root is added through addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static MediaSdkItemTransitionEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_transition_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkItemTransitionEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException at
      // once.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The music panel binding uses the same ids item_container, item_progress and item_name. The
      // view found by item_name becomes durationText here as well.
      id = ViewIds.item_container;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.effect_gif;
      SSZGifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = ViewIds.effect_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.item_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.item_name;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // effect_overlay is held as a plain View, so a view of any type with that id is accepted.
      id = ViewIds.effect_overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new MediaSdkItemTransitionEffectBinding(contentLayout, contentLayout,
          controlsLayout, gifImage, iconView, progressBar, durationText, overlayView);
    }
    // id holds the lookup that failed. For example, if the container, GIF view and icon are found
    // but item_progress is not, the message names item_progress and the remaining lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
