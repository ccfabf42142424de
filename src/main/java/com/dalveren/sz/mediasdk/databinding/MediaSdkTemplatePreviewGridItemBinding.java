/*
 * Binds the template preview grid item, a LinearLayout root holding a RoundedImageView, an icon
 * ImageView and a description TextView. inflate builds the view tree and passes it to bind. bind
 * finds the three children in order and throws with the first missing view's resource name, so a
 * returned binding has no null fields.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

public final class MediaSdkTemplatePreviewGridItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvDesc;

  public MediaSdkTemplatePreviewGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull ImageView iconView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.image = image;
    this.iconView = iconView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkTemplatePreviewGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkTemplatePreviewGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only sets the root's layout params. addView below
    // attaches the root and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_template_preview_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkTemplatePreviewGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // tvDesc is found by the shared text_view ID, the same ID the picture grid item binds to its
      // label text.
      id = ViewIds.text_view;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MediaSdkTemplatePreviewGridItemBinding((LinearLayout) rootView, image, iconView,
          tvDesc);
    }
    // For example, if icon_view is missing after image was found, id holds icon_view and
    // getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
