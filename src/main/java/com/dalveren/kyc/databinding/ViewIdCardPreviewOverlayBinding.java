/*
 * Wraps the id card preview overlay layout. inflate() builds the view tree and hands it to bind(),
 * which checks that four ImageViews and one RobotoTextView exist and then creates the binding.
 * Only the ConstraintLayout root survives in the instance, so callers reach the children through
 * getRoot().
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class ViewIdCardPreviewOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // Only the root view is kept; the child views are checked in bind() but not stored.
  public ViewIdCardPreviewOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView kycIdM, @NonNull ImageView kycIdP, @NonNull ImageView kycIdQ,
      @NonNull ImageView kycIdR, @NonNull ConstraintLayout rootLayout,
      @NonNull RobotoTextView kycIdLowerG1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdCardPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdCardPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching anything. Attachment happens below only when requested, and then a null
    // parent makes addView throw.
    View root = inflater.inflate(LayoutIds.idCardPreviewOverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdCardPreviewOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id holding the ID that failed. The
    // lookups run in a fixed order, so if two views are absent only the earlier one is reported.
    missingId: {
      id = KycIds.kycIdM;
      ImageView kycIdM = rootView.findViewById(id);
      if (kycIdM == null) {
        break missingId;
      }

      id = KycIds.kycIdP;
      ImageView kycIdP = rootView.findViewById(id);
      if (kycIdP == null) {
        break missingId;
      }

      id = KycIds.kycIdQ;
      ImageView kycIdQ = rootView.findViewById(id);
      if (kycIdQ == null) {
        break missingId;
      }

      id = KycIds.kycIdR;
      ImageView kycIdR = rootView.findViewById(id);
      if (kycIdR == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so it can never be missing; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = KycIds.kycIdLowerG1;
      RobotoTextView kycIdLowerG1 = rootView.findViewById(id);
      if (kycIdLowerG1 == null) {
        break missingId;
      }

      return new ViewIdCardPreviewOverlayBinding((ConstraintLayout) rootView, kycIdM, kycIdP,
          kycIdQ, kycIdR, rootLayout, kycIdLowerG1);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
