/*
 * Binds the color picker item layout, a FrameLayout root holding one image child, to typed fields.
 * inflate creates the tree from its layout resource and hands the root to bind, which finds the
 * image by id and fails if it is absent.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkItemColorPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView colorImage;

  public MediaSdkItemColorPickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView colorImage) {
    this.rootView = rootView;
    this.colorImage = colorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a FrameLayout with a descendant that has the color picker image id.
   * The cast at construction throws ClassCastException for any other root type.
   */
  @NonNull
  public static MediaSdkItemColorPickerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.color_picker_image;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      return new MediaSdkItemColorPickerBinding((FrameLayout) rootView, colorImage);
    }
    // Reached only after the break, with id still set to the image id, so the message always names
    // that single child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.media_sdk_item_color_picker, parent, false);
    // attachToParent true needs a non-null parent. Inflation passes parent only for layout params,
    // and the view is then added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
