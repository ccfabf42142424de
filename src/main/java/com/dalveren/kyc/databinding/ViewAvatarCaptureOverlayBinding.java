/*
 * Adds a capture overlay of four corner images, a guide image and two RobotoTextView tips into a
 * caller's container, and exposes each as a field. inflate attaches the layout to parent and binds
 * parent, so getRoot returns that container. bind looks up the seven views in a fixed order
 * (corners first, then the guide, the bottom tip and the top tip) and stops at the first one
 * absent.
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

public final class ViewAvatarCaptureOverlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bottomLeftCorner;

  @NonNull
  public final ImageView bottomRightCorner;

  @NonNull
  public final RobotoTextView bottomTip;

  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final RobotoTextView topTip;

  @NonNull
  public final ImageView topLeftCorner;

  @NonNull
  public final ImageView topRightCorner;

  /**
   * The four corner ImageViews and the two RobotoTextView tips are told apart only by position.
   * Swapping two of them would still compile, so the call in bind must match this order exactly.
   */
  public ViewAvatarCaptureOverlayBinding(@NonNull View rootView, @NonNull ImageView topLeftCorner,
      @NonNull ImageView topRightCorner, @NonNull ImageView bottomLeftCorner,
      @NonNull ImageView bottomRightCorner, @NonNull ImageView guideImg,
      @NonNull RobotoTextView bottomTip, @NonNull RobotoTextView topTip) {
    this.rootView = rootView;
    this.bottomLeftCorner = bottomLeftCorner;
    this.bottomRightCorner = bottomRightCorner;
    this.bottomTip = bottomTip;
    this.guideImg = guideImg;
    this.topTip = topTip;
    this.topLeftCorner = topLeftCorner;
    this.topRightCorner = topRightCorner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarCaptureOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent cannot be null, because the overlay is inflated into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the overlay's views to parent, since parent is non-null.
    inflater.inflate(LayoutIds.view_avatar_capture_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAvatarCaptureOverlayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The corners are checked clockwise from top left, then bottom left and bottom right. For
    // example, if only bottom_right_corner is missing, the first three lookups succeed and the
    // message names bottom_right_corner.
    missingId: {
      id = KycIds.top_left_corner;
      ImageView topLeftCorner = (ImageView) rootView.findViewById(id);
      if (topLeftCorner == null) {
        break missingId;
      }

      id = KycIds.top_right_corner;
      ImageView topRightCorner = (ImageView) rootView.findViewById(id);
      if (topRightCorner == null) {
        break missingId;
      }

      id = KycIds.bottom_left_corner;
      ImageView bottomLeftCorner = (ImageView) rootView.findViewById(id);
      if (bottomLeftCorner == null) {
        break missingId;
      }

      id = KycIds.bottom_right_corner;
      ImageView bottomRightCorner = (ImageView) rootView.findViewById(id);
      if (bottomRightCorner == null) {
        break missingId;
      }

      id = KycIds.guide_img;
      ImageView guideImg = (ImageView) rootView.findViewById(id);
      if (guideImg == null) {
        break missingId;
      }

      // The bottom tip is checked before the top tip, so when both are missing the message names
      // bottom_tip.
      id = KycIds.bottom_tip;
      RobotoTextView bottomTip = (RobotoTextView) rootView.findViewById(id);
      if (bottomTip == null) {
        break missingId;
      }

      id = KycIds.top_tip;
      RobotoTextView topTip = (RobotoTextView) rootView.findViewById(id);
      if (topTip == null) {
        break missingId;
      }

      // The argument order matches the lookup order, not the field declaration order. bottomTip
      // comes before topTip, and both are RobotoTextView, so exchanging them would compile.
      return new ViewAvatarCaptureOverlayBinding(rootView, topLeftCorner, topRightCorner,
          bottomLeftCorner, bottomRightCorner, guideImg, bottomTip, topTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
