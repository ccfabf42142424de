/*
 * Binds a bottom-button layout whose LinearLayout root must hold a RobotoButton under
 * includeBottomButton. inflate creates the tree from the layout resource and hands the root to
 * bind. bind checks that the button exists before it builds the binding and throws a
 * NullPointerException naming the resource if the button is missing.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoButton;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class IncludeKycBottomBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeKycBottomBtnBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton buttonLower) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKycBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKycBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the view take parent's layout params;
    // addView then attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.includeKycBottomBtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKycBottomBtnBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // With only one lookup, a break always means the includeBottomButton view is absent, and the
    // message below names that resource.
    missingId: {
      id = KycIds.includeBottomButton;
      RobotoButton buttonLower = rootView.findViewById(id);
      if (buttonLower == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new IncludeKycBottomBtnBinding((LinearLayout) rootView, buttonLower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
