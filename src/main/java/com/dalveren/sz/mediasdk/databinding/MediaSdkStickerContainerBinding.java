/*
 * Binds the sticker container layout, whose FrameLayout root doubles as containerLayout and holds
 * a RelativeLayout sticker layout, a SSZMediaStickerContainer and a MediaPickEditLineView. bind
 * casts the root first, then looks up the three children by ID and throws on the first one
 * missing. As a result, rootView and containerLayout always name the same FrameLayout.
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
import com.dalveren.sz.mediasdk.ui.view.edit.line.MediaPickEditLineView;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.SSZMediaStickerContainer;

public final class MediaSdkStickerContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final MediaPickEditLineView editLine;

  @NonNull
  public final SSZMediaStickerContainer stickerContainer;

  @NonNull
  public final RelativeLayout stickerLayout;

  /**
   * Parameter order is root, container, stickerLayout, stickerContainer, editLine, and bind passes
   * the same FrameLayout for the first two.
   */
  public MediaSdkStickerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull RelativeLayout stickerLayout,
      @NonNull SSZMediaStickerContainer stickerContainer,
      @NonNull MediaPickEditLineView editLine) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.stickerLayout = stickerLayout;
    this.stickerContainer = stickerContainer;
    this.editLine = editLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkStickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkStickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attachment happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_sticker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkStickerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view message.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = ViewIds.sticker_layout;
      RelativeLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = ViewIds.sticker_container;
      SSZMediaStickerContainer stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      // If edit_line is absent while the two earlier views exist, id holds edit_line and its
      // resource name goes into the exception below.
      id = ViewIds.edit_line;
      MediaPickEditLineView editLine = ViewBindings.findChildViewById(rootView, id);
      if (editLine == null) {
        break missingId;
      }

      return new MediaSdkStickerContainerBinding((FrameLayout) rootView, containerLayout,
          stickerLayout, stickerContainer, editLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
