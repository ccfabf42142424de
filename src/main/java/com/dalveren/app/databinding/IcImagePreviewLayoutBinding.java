/*
 * Gives typed access to an image preview layout: a RelativeLayout root, a close ImageButton, two
 * ImageViews and a PhotoFrameView_. bind checks four ids in order and constructs the binding only
 * when all of them are found. The first missing id ends bind with an exception carrying that id's
 * resource name.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.image.bound.PhotoFrameView_;

public final class IcImagePreviewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final PhotoFrameView_ photoFrame;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Takes the views in bind's lookup order. The two ImageView parameters share a type, so swapping
   * them would still compile.
   */
  public IcImagePreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView previewImage,
      @NonNull ImageView thumbnailImage, @NonNull PhotoFrameView_ photoFrame) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.previewImage = previewImage;
    this.thumbnailImage = thumbnailImage;
    this.photoFrame = photoFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the inflated view rather than the
    // parent.
    View root = inflater.inflate(LayoutIds.ic_image_preview_layout, parent, false);
    // A null parent with this flag set throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcImagePreviewLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id for the error.
    int id;
    missingId: {
      // The close button is looked up under the id preview_close_button, which differs from the
      // field name.
      id = ViewIds.preview_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ViewIds.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.photo_frame;
      // The typed assignment requires the view with this id to be a PhotoFrameView_ or a subclass
      // of it, or it throws ClassCastException.
      PhotoFrameView_ photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root must be a RelativeLayout, or this cast
      // throws.
      return new IcImagePreviewLayoutBinding((RelativeLayout) rootView, closeButton, previewImage,
          thumbnailImage, photoFrame);
    }
    // Turns the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
