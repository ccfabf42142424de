/*
 * Binds the crop layout and keeps the root, the crop image view and the title and content text
 * views as fields. bind checks five children in order, starting with the content and guide
 * containers, and throws a NullPointerException naming the first one absent. Only after all five
 * are found is the root cast to ConstraintLayout and the holder built.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.ui.image.crop.CustomCropImageView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class ActivityKycCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomCropImageView cropImageView;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoTextView tvTitle;

  /**
   * Parameter order differs from field order: the crop view comes last, after tvTitle, which
   * matches the order in which bind passes the views.
   */
  public ActivityKycCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainerLayout,
      @NonNull RelativeLayout guideContainerLayout, @NonNull RobotoTextView tvContent,
      @NonNull RobotoTextView tvTitle, @NonNull CustomCropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation. Attaching is done separately
    // so that bind receives the layout's own root.
    View root = inflater.inflate(LayoutIds.activityKycCrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycCropBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block sends any failed lookup to the exception code below, with id naming the
    // view that failed.
    missingId: {
      // The containers are looked up first, so a layout that lacks them fails before the text and
      // crop views are checked.
      id = KycIds.contentContainerLayout;
      ConstraintLayout contentContainerLayout = rootView.findViewById(id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = KycIds.guideContainerLayout;
      RelativeLayout guideContainerLayout = rootView.findViewById(id);
      if (guideContainerLayout == null) {
        break missingId;
      }

      id = KycIds.tvContent;
      RobotoTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = KycIds.tvTitle;
      RobotoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as CustomCropImageView. A view of another type under this id fails with
      // ClassCastException rather than the missing-view exception.
      id = KycIds.cropImageView;
      CustomCropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails only after all
      // five children are found.
      return new ActivityKycCropBinding((ConstraintLayout) rootView, contentContainerLayout,
          guideContainerLayout, tvContent, tvTitle, cropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
