/*
 * Holds direct references to the views of the media_sdk_item_mmc_beauty layout, so callers do not
 * repeat lookups. Both inflate overloads end in bind. bind casts the root to ConstraintLayout,
 * then finds the cover, badge, overlay and label children in that order. It builds the holder only
 * when all four exist. rootView and contentLayout refer to the same root object.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class MediaSdkItemMmcBeautyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView labelText;

  public MediaSdkItemMmcBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RoundedImageView coverImage, @NonNull ImageView badgeImage,
      @NonNull RelativeLayout overlayLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.overlayLayout = overlayLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static MediaSdkItemMmcBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemMmcBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation rather than by the inflater. With
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(LayoutRes.media_sdk_item_mmc_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkItemMmcBeautyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.beauty_cover;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.beauty_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.beauty_overlay;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The bindings for the music panel and the transition effect also look up item_name; here
      // the view becomes labelText.
      id = ViewIds.item_name;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new MediaSdkItemMmcBeautyBinding(contentLayout, contentLayout, coverImage,
          badgeImage, overlayLayout, labelText);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if beauty_cover is found but beauty_badge is not, the message gives the resource name of
    // beauty_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
