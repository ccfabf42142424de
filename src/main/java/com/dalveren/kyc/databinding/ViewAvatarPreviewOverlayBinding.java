/*
 * Adds a preview overlay of four corner images and one bottom tip into a caller's container and
 * binds them. inflate attaches to parent and binds parent, so getRoot returns the caller's
 * container. The corner IDs use the preview_ names, while the tip uses bottom_tip, the same ID
 * name the capture overlay binding looks up.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class ViewAvatarPreviewOverlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bottomLeftCorner;

  @NonNull
  public final ImageView bottomRightCorner;

  @NonNull
  public final RobotoTextView bottomTip;

  @NonNull
  public final ImageView topLeftCorner;

  @NonNull
  public final ImageView topRightCorner;

  /**
   * Four same-typed corner parameters mean their positions, not their types, decide which field
   * each view lands in.
   */
  public ViewAvatarPreviewOverlayBinding(@NonNull View rootView,
      @NonNull ImageView topLeftCorner, @NonNull ImageView topRightCorner,
      @NonNull ImageView bottomLeftCorner, @NonNull ImageView bottomRightCorner,
      @NonNull RobotoTextView bottomTip) {
    this.rootView = rootView;
    this.bottomLeftCorner = bottomLeftCorner;
    this.bottomRightCorner = bottomRightCorner;
    this.bottomTip = bottomTip;
    this.topLeftCorner = topLeftCorner;
    this.topRightCorner = topRightCorner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory because it receives the inflated views and serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no flag makes the inflater attach the views to parent.
    inflater.inflate(LayoutIds.view_avatar_preview_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAvatarPreviewOverlayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each lookup records its ID first. For example, if preview_top_left_corner is found but
    // preview_top_right_corner is not, the message names preview_top_right_corner.
    missingId: {
      id = KycIds.preview_top_left_corner;
      ImageView topLeftCorner = (ImageView) rootView.findViewById(id);
      if (topLeftCorner == null) {
        break missingId;
      }

      id = KycIds.preview_top_right_corner;
      ImageView topRightCorner = (ImageView) rootView.findViewById(id);
      if (topRightCorner == null) {
        break missingId;
      }

      id = KycIds.preview_bottom_left_corner;
      ImageView bottomLeftCorner = (ImageView) rootView.findViewById(id);
      if (bottomLeftCorner == null) {
        break missingId;
      }

      id = KycIds.preview_bottom_right_corner;
      ImageView bottomRightCorner = (ImageView) rootView.findViewById(id);
      if (bottomRightCorner == null) {
        break missingId;
      }

      // bottom_tip is searched across the whole parent subtree, and the first view with that ID in
      // traversal order is the one bound.
      id = KycIds.bottom_tip;
      RobotoTextView bottomTip = (RobotoTextView) rootView.findViewById(id);
      if (bottomTip == null) {
        break missingId;
      }

      // The corner arguments follow the constructor's top-left, top-right, bottom-left,
      // bottom-right order.
      return new ViewAvatarPreviewOverlayBinding(rootView, topLeftCorner, topRightCorner,
          bottomLeftCorner, bottomRightCorner, bottomTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
