/*
 * Binds the music library panel layout to typed references to its root and required child views.
 * Either inflate overload builds the view tree from the layout resource and passes it to bind.
 * bind looks up each child by id in a fixed order and hands all of them to the constructor at
 * once. The first missing child aborts bind with a NullPointerException naming that id, so a
 * returned binding always holds every view. All fields are final and are set only by the
 * constructor.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.widget.LoadingFailedView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

public final class MediaSdkLayoutMusicPanelLibBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root for this field rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final SSZMediaLoadingView loadingView;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LoadingFailedView errorView;

  @NonNull
  public final View divider;

  public MediaSdkLayoutMusicPanelLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout containerFrame,
      @NonNull ImageView closeImage, @NonNull LinearLayout controlsLayout,
      @NonNull SSZMediaLoadingView loadingView, @NonNull RecyclerView musicList,
      @NonNull TextView titleText, @NonNull LoadingFailedView errorView, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.containerFrame = containerFrame;
    this.closeImage = closeImage;
    this.controlsLayout = controlsLayout;
    this.loadingView = loadingView;
    this.musicList = musicList;
    this.titleText = titleText;
    this.errorView = errorView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutMusicPanelLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutMusicPanelLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still give the root LayoutParams
    // that suit the parent. Attachment is done separately below, and attachToParent true needs a
    // non-null parent.
    android.view.View root = inflater.inflate(LayoutRes.media_sdk_layout_music_panel_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutMusicPanelLibBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of this block with its id set.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches below the root, not the root itself, and yields
      // null when no view has the id. Lookups run in this order, so if close_image and music_list
      // are both absent the message names close_image.
      id = ViewIds.container_frame;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = ViewIds.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.controls_layout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.loading_view;
      SSZMediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.music_list;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = ViewIds.music_panel_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.music_panel_error;
      LoadingFailedView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.music_panel_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MediaSdkLayoutMusicPanelLibBinding((ConstraintLayout) rootView, contentLayout,
          containerFrame, closeImage, controlsLayout, loadingView, musicList, titleText, errorView,
          divider);
    }
    // Reached only by a break, so id holds the first id that was not found; getResourceName turns
    // it into the full resource name shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
