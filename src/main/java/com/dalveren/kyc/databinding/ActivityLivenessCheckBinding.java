/*
 * Binds the liveness check layout. Its root is a NestedScrollView that holds a camera view, a
 * preview image and a header text. bind finds five children by id in order and throws a
 * NullPointerException naming the first one absent, then uses the root itself as the scroller. As
 * a result, rootView and vScroller refer to the same object.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.widget.MitraTextView;

public final class ActivityLivenessCheckBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The camera preview view from the CameraView library, found under KycIds.cameraView.
   */
  @NonNull
  public final CameraView cameraView;

  /**
   * Filled from KycIds.previewImageView, so the field name does not match its id.
   */
  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final MitraTextView tvHeader;

  /**
   * The same object as rootView. bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final NestedScrollView vScroller;

  public ActivityLivenessCheckBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cameraWrap, @NonNull CameraView cameraView,
      @NonNull ImageView ivTopIcon, @NonNull ImageView mImageView,
      @NonNull MitraTextView tvHeader, @NonNull NestedScrollView vScroller) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.mImageView = mImageView;
    this.tvHeader = tvHeader;
    this.vScroller = vScroller;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivenessCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. The parent is added to only
    // through the explicit addView when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityLivenessCheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessCheckBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cameraWrap and ivTopIcon are checked like the other children, so if either one is absent,
      // binding stops with the missing-view exception.
      id = KycIds.cameraWrap;
      LinearLayout cameraWrap = rootView.findViewById(id);
      if (cameraWrap == null) {
        break missingId;
      }

      id = KycIds.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = KycIds.ivTopIcon;
      ImageView ivTopIcon = rootView.findViewById(id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = KycIds.previewImageView;
      ImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      id = KycIds.tvHeader;
      MitraTextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // No lookup here: the scroller is the root, so it cannot be missing. This cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      NestedScrollView vScroller = (NestedScrollView) rootView;

      return new ActivityLivenessCheckBinding((NestedScrollView) rootView, cameraWrap, cameraView,
          ivTopIcon, mImageView, tvHeader, vScroller);
    }
    // Reached only from a failed lookup, and id names that view's resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
