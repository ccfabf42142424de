/*
 * Binds a crop screen layout with a FrameLayout root that holds a title TextView, a CropFrame, a
 * CustomCropTouchImageView and an overlay FrameLayout. inflate builds the tree and passes it to
 * bind. bind looks the children up in order and either returns a complete binding or throws with
 * the first missing id. The root is exposed twice, as rootView and as cropThe.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtefen.cropimage.library.CropFrame;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.image.crop.CustomCropTouchImageView;

public final class CropImageViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CropFrame crop;

  @NonNull
  public final FrameLayout cropThe;

  @NonNull
  public final CustomCropTouchImageView imgPhoto;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView ttlAll;

  /**
   * ttlAll is the second parameter even though its field is declared last, so positional callers
   * must pass it right after rootView. Fields are assigned by name, so the difference in order
   * does not put any view in the wrong field.
   */
  public CropImageViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView ttlAll,
      @NonNull CropFrame crop, @NonNull FrameLayout cropThe,
      @NonNull CustomCropTouchImageView imgPhoto, @NonNull FrameLayout overlay) {
    this.rootView = rootView;
    this.crop = crop;
    this.cropThe = cropThe;
    this.imgPhoto = imgPhoto;
    this.overlay = overlay;
    this.ttlAll = ttlAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.crop_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // ttl_all is checked first, so its absence is reported before any crop view.
      id = ViewIds.ttl_all;
      TextView ttlAll = ViewBindings.findChildViewById(rootView, id);
      if (ttlAll == null) {
        break missingId;
      }

      id = ViewIds.crop;
      CropFrame crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      // cropThe is the root itself, cast rather than looked up, because findChildViewById only
      // searches below the root. id is left unchanged here.
      FrameLayout cropThe = (FrameLayout) rootView;

      id = ViewIds.img_photo;
      CustomCropTouchImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root is passed both as rootView and as cropThe.
      return new CropImageViewLayoutBinding((FrameLayout) rootView, ttlAll, crop, cropThe,
          imgPhoto, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
