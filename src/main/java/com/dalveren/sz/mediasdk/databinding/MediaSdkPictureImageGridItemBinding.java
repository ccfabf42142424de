/*
 * Binds the picture grid item layout, whose root is a SquareRelativeLayout, to fields for a
 * duration label, an image, a label container with its text and a mask layer. inflate creates the
 * view tree and hands it to bind, which looks up the five children in a fixed order and fails fast
 * on the first one that is absent.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.gallery.SquareRelativeLayout;

public final class MediaSdkPictureImageGridItemBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout rlMask;

  /**
   * Parameter order differs from field order: rlMask comes before labelText, so callers must pass
   * the mask layout fifth and the label TextView sixth.
   */
  public MediaSdkPictureImageGridItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull TextView durationText, @NonNull ImageView image, @NonNull LinearLayout labelLayout,
      @NonNull RelativeLayout rlMask, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.image = image;
    this.labelLayout = labelLayout;
    this.labelText = labelText;
    this.rlMask = rlMask;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkPictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkPictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // without adding it. The view is added below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_picture_image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkPictureImageGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_mask;
      RelativeLayout rlMask = ViewBindings.findChildViewById(rootView, id);
      if (rlMask == null) {
        break missingId;
      }

      // labelText is looked up by the generic text_view ID rather than an ID matching its field
      // name.
      id = ViewIds.text_view;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SquareRelativeLayout.
      return new MediaSdkPictureImageGridItemBinding((SquareRelativeLayout) rootView, durationText,
          image, labelLayout, rlMask, labelText);
    }
    // id still holds the last ID tried, so e.g. a missing rl_mask puts rl_mask's full resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
