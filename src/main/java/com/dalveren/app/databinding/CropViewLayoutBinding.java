/*
 * Binds the crop-screen layout to typed references. inflate builds the view tree from
 * LayoutIds.crop_view_layout and hands its root to bind. bind looks up six required children by id
 * and wraps them, with the ConstraintLayout root, in one holder whose fields are final. Callers
 * read those fields instead of searching the tree, and getRoot gives the top view to attach or
 * show.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.image.crop.CustomCropImageView;

public final class CropViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cropBackground;

  @NonNull
  public final RelativeLayout cropContainer;

  @NonNull
  public final View cropDivider;

  @NonNull
  public final CustomCropImageView cropImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CropViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View cropBackground,
      @NonNull RelativeLayout cropContainer, @NonNull View cropDivider,
      @NonNull CustomCropImageView cropImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cropBackground = cropBackground;
    this.cropContainer = cropContainer;
    this.cropDivider = cropDivider;
    this.cropImage = cropImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have nothing to resolve against, and
    // the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and bind always receives the layout's own root rather than the parent. The addView below
    // does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.crop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // id always holds the id of the last lookup tried, so after a break it names the missing view.
    // If crop_image is absent, the three lookups before it succeed, id is left at
    // ViewIds.crop_image, and the exception message carries that resource's name.
    missingId: {
      id = ViewIds.crop_background;
      View cropBackground = ViewBindings.findChildViewById(rootView, id);
      if (cropBackground == null) {
        break missingId;
      }

      id = ViewIds.crop_container;
      RelativeLayout cropContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropContainer == null) {
        break missingId;
      }

      id = ViewIds.crop_divider;
      View cropDivider = ViewBindings.findChildViewById(rootView, id);
      if (cropDivider == null) {
        break missingId;
      }

      id = ViewIds.crop_image;
      CustomCropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CropViewLayoutBinding((ConstraintLayout) rootView, cropBackground, cropContainer,
          cropDivider, cropImage, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
