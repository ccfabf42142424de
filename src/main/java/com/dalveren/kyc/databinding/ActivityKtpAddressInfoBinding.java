/*
 * Holds the bottom button and address description image of the KTP address info layout. inflate
 * builds LayoutIds.activityKtpAddressInfo and hands the root to bind. bind finds both children by
 * id and throws a NullPointerException that names the first one absent. The root must be a
 * LinearLayout.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.kyc.ui.KycBottomButton;

public final class ActivityKtpAddressInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under KycIds.addressBottomButton, the same id the merchant and store address
   * bindings use for their bottom button.
   */
  @NonNull
  public final KycBottomButton bottomButton;

  @NonNull
  public final ImageView ivAddressDesc;

  public ActivityKtpAddressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull KycBottomButton bottomButton, @NonNull ImageView ivAddressDesc) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.ivAddressDesc = ivAddressDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtpAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtpAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. A parent, if
    // given, only supplies layout params before the explicit addView.
    View root = inflater.inflate(LayoutIds.activityKtpAddressInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtpAddressInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Two lookups in order, so a missing bottom button is reported before a missing image.
    missingId: {
      id = KycIds.addressBottomButton;
      KycBottomButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = KycIds.ivAddressDesc;
      ImageView ivAddressDesc = rootView.findViewById(id);
      if (ivAddressDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, and a root of another
      // type throws ClassCastException.
      return new ActivityKtpAddressInfoBinding((LinearLayout) rootView, bottomButton,
          ivAddressDesc);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
