/*
 * Binds the take-photo layout. inflate() builds the tree from LayoutIds.takePhoto, and bind()
 * checks that an ImageView and a RobotoTextView exist under the ConstraintLayout root. Only the
 * root is kept, so the children are reached through getRoot().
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

public final class ViewTakePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // Only the root view is kept; the child views are checked in bind() but not stored.
  public ViewTakePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView kycIdLowerN0,
      @NonNull RobotoTextView kycIdLowerU1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the inflated root stays the returned view that bind() receives.
    View root = inflater.inflate(LayoutIds.takePhoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked before the text view, so if both are missing the message names
      // the ImageView's ID.
      id = KycIds.kycIdLowerN0;
      ImageView kycIdLowerN0 = rootView.findViewById(id);
      if (kycIdLowerN0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerU1;
      RobotoTextView kycIdLowerU1 = rootView.findViewById(id);
      if (kycIdLowerU1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ViewTakePhotoBinding((ConstraintLayout) rootView, kycIdLowerN0, kycIdLowerU1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
