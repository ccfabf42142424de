/*
 * Binds the top progress bar layout, a LinearLayout root holding one StepProgressBar, which is
 * kept as a public field so callers can drive it directly. inflate() builds the tree, and bind()
 * throws a NullPointerException naming the ID when the bar is absent.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.widget.StepProgressBar;

public final class ViewTopProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StepProgressBar kycIdLowerT0;

  public ViewTopProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull StepProgressBar kycIdLowerT0) {
    this.rootView = rootView;
    this.kycIdLowerT0 = kycIdLowerT0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and no attachment, so the result is detached and the
    // root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.topProgressBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = KycIds.kycIdLowerT0;
      StepProgressBar kycIdLowerT0 = rootView.findViewById(id);
      if (kycIdLowerT0 == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is any other type.
      return new ViewTopProgressBarBinding((LinearLayout) rootView, kycIdLowerT0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
