/*
 * Binds the editor base layer, a FrameLayout root hosting nine typed children from BGMVoiceCutView
 * through MediaPickEditLineView, to typed fields. inflate loads the layout resource and passes the
 * root to bind. bind resolves the nine children one after another and also takes the root itself
 * as the base frame layout. Binding is all or nothing: the first absent child ends it with an
 * exception, so a returned instance has every field set and none can be reassigned.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.panel.MusicPanelView;
import com.dalveren.sz.mediasdk.bgm.trim.BGMVoiceCutView;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditView;
import com.dalveren.sz.mediasdk.ui.view.edit.line.MediaPickEditLineView;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.SSZMediaStickerContainer;
import com.dalveren.sz.mediasdk.vioceeffect.BottomPopWindowView;
import com.dalveren.sz.mediasdk.volume.StitchVolumePanelView;
import com.dalveren.sz.mediasdk.widget.SSZDisableMultiFingerView;

public final class MediaSdkLayoutEditorBaseLayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BGMVoiceCutView bgmVoiceCutView;

  @NonNull
  public final MusicPanelView musicPanelView;

  @NonNull
  public final StitchVolumePanelView stitchVolumePanelView;

  @NonNull
  public final BottomPopWindowView bottomPopWindowView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final FrameLayout baseFrameLayout;

  @NonNull
  public final SSZMediaStickerContainer stickerContainer;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextEditView textEditView;

  @NonNull
  public final SSZDisableMultiFingerView multiFingerView;

  @NonNull
  public final MediaPickEditLineView editLineView;

  /**
   * Stores references only and performs no lookups or checks, so code passing views directly must
   * supply non-null values matching the annotations.
   */
  public MediaSdkLayoutEditorBaseLayerBinding(@NonNull FrameLayout rootView,
      @NonNull BGMVoiceCutView bgmVoiceCutView, @NonNull MusicPanelView musicPanelView,
      @NonNull StitchVolumePanelView stitchVolumePanelView,
      @NonNull BottomPopWindowView bottomPopWindowView, @NonNull FrameLayout baseFrameLayout,
      @NonNull SSZMediaStickerContainer stickerContainer, @NonNull RelativeLayout overlayLayout,
      @NonNull TextEditView textEditView, @NonNull SSZDisableMultiFingerView multiFingerView,
      @NonNull MediaPickEditLineView editLineView) {
    this.rootView = rootView;
    this.bgmVoiceCutView = bgmVoiceCutView;
    this.musicPanelView = musicPanelView;
    this.stitchVolumePanelView = stitchVolumePanelView;
    this.bottomPopWindowView = bottomPopWindowView;
    this.baseFrameLayout = baseFrameLayout;
    this.stickerContainer = stickerContainer;
    this.overlayLayout = overlayLayout;
    this.textEditView = textEditView;
    this.multiFingerView = multiFingerView;
    this.editLineView = editLineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutEditorBaseLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutEditorBaseLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it; the root is attached only
    // through the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.mediaSdkLayoutEditorBaseLayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutEditorBaseLayerBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // Lookups follow the field declaration order, and each one assigns id first so that a
      // failure can be traced to the exact child.
      id = ViewIds.bgmVoiceCutView;
      BGMVoiceCutView bgmVoiceCutView = ViewBindings.findChildViewById(rootView, id);
      if (bgmVoiceCutView == null) {
        break missingId;
      }

      id = ViewIds.musicPanelView;
      MusicPanelView musicPanelView = ViewBindings.findChildViewById(rootView, id);
      if (musicPanelView == null) {
        break missingId;
      }

      id = ViewIds.stitchVolumePanelView;
      StitchVolumePanelView stitchVolumePanelView = ViewBindings.findChildViewById(rootView, id);
      if (stitchVolumePanelView == null) {
        break missingId;
      }

      id = ViewIds.bottomPopWindowView;
      BottomPopWindowView bottomPopWindowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopWindowView == null) {
        break missingId;
      }

      // Cast partway through the sequence, after the four panel lookups succeed; a root that is
      // not a FrameLayout throws ClassCastException here instead of the missing-view error.
      FrameLayout baseFrameLayout = (FrameLayout) rootView;

      id = ViewIds.stickerContainer;
      SSZMediaStickerContainer stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = ViewIds.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ViewIds.textEditView;
      TextEditView textEditView = ViewBindings.findChildViewById(rootView, id);
      if (textEditView == null) {
        break missingId;
      }

      id = ViewIds.multiFingerView;
      SSZDisableMultiFingerView multiFingerView = ViewBindings.findChildViewById(rootView, id);
      if (multiFingerView == null) {
        break missingId;
      }

      id = ViewIds.editLineView;
      MediaPickEditLineView editLineView = ViewBindings.findChildViewById(rootView, id);
      if (editLineView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the argument order must match the
      // constructor, where baseFrameLayout sits between bottomPopWindowView and stickerContainer.
      return new MediaSdkLayoutEditorBaseLayerBinding((FrameLayout) rootView, bgmVoiceCutView,
          musicPanelView, stitchVolumePanelView, bottomPopWindowView, baseFrameLayout,
          stickerContainer, overlayLayout, textEditView, multiFingerView, editLineView);
    }
    // For example, if every view up to textEditView is found but multiFingerView is absent, id
    // holds the multi-finger view id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
