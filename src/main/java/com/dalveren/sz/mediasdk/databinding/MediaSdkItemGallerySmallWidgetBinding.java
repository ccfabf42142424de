/*
 * Binds the small gallery widget item layout to typed fields: a RelativeLayout root with a rounded
 * image, a frame container, a progress bar and a text view. inflate builds the tree from its
 * layout resource and hands the root to bind. bind looks up each child by id and either returns a
 * binding holding all five views or throws naming the first missing one.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

public final class MediaSdkItemGallerySmallWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView galleryImage;

  @NonNull
  public final FrameLayout galleryContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView galleryText;

  public MediaSdkItemGallerySmallWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView galleryImage, @NonNull FrameLayout galleryContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView galleryText) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
    this.galleryContainer = galleryContainer;
    this.progressBar = progressBar;
    this.galleryText = galleryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Order is image, container, progress, text, so when several children are absent only the
   * earliest in that order appears in the error. The progress bar uses the item_progress id, which
   * the magic effect binding also looks up. The RelativeLayout cast runs only after all four
   * children are found.
   */
  @NonNull
  public static MediaSdkItemGallerySmallWidgetBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.gallery_widget_image;
      RoundedImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = ViewIds.gallery_widget_container;
      FrameLayout galleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainer == null) {
        break missingId;
      }

      id = ViewIds.item_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.gallery_widget_text;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      return new MediaSdkItemGallerySmallWidgetBinding((RelativeLayout) rootView, galleryImage,
          galleryContainer, progressBar, galleryText);
    }
    // Example: if image and container exist but the progress bar does not, id is item_progress
    // here and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkItemGallerySmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemGallerySmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_gallery_small_widget, parent, false);
    // parent must be non-null when attachToParent is true. It supplies layout params during
    // inflation even when the view is not attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
