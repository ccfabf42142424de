/*
 * Binds the media_sdk_item_template_bottom_source layout to a holder for two rounded images, an
 * overlay RelativeLayout and a label. inflate builds the tree and always ends in bind. bind casts
 * the root to ConstraintLayout and finds the four children one by one, building the holder only
 * when every lookup succeeds. rootView and contentLayout point to the same root.
 */
package com.dalveren.sz.mediasdk.databinding;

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

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

public final class MediaSdkItemTemplateBottomSourceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundedImageView primaryImage;

  @NonNull
  public final RoundedImageView secondaryImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView labelText;

  public MediaSdkItemTemplateBottomSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RoundedImageView primaryImage, @NonNull RoundedImageView secondaryImage,
      @NonNull RelativeLayout overlayLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.overlayLayout = overlayLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkItemTemplateBottomSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent for layout params, with attaching turned off. addView runs
   * afterwards only if attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static MediaSdkItemTemplateBottomSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_template_bottom_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkItemTemplateBottomSourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type throws ClassCastException first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The four lookups run in order: primary image, secondary image, overlay, label. The first
      // one that returns null stops the rest.
      id = ViewIds.source_primary_image;
      RoundedImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewIds.source_secondary_image;
      RoundedImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ViewIds.source_overlay;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ViewIds.source_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new MediaSdkItemTemplateBottomSourceBinding(contentLayout, contentLayout,
          primaryImage, secondaryImage, overlayLayout, labelText);
    }
    // id names the first lookup that failed. For example, if both images are found but
    // source_overlay is not, the message reports the resource name of source_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
