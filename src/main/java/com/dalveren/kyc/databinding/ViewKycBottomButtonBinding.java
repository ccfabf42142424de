/*
 * Binds the bottom button layout and keeps a RobotoButton and a plain View as public fields.
 * Unlike the bindings that inflate a detached root, inflate() adds the layout's content straight
 * into the given parent and then binds that parent, so the parent becomes the root returned by
 * getRoot().
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoButton;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

import java.util.Objects;

public final class ViewKycBottomButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RobotoButton kycIdLowerI;

  @NonNull
  public final View kycIdLowerK1;

  public ViewKycBottomButtonBinding(@NonNull View rootView, @NonNull RobotoButton kycIdLowerI,
      @NonNull View kycIdLowerK1) {
    this.rootView = rootView;
    this.kycIdLowerI = kycIdLowerI;
    this.kycIdLowerK1 = kycIdLowerK1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKycBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the binding root; a null parent fails here, with a
    // message naming it, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind()
    // search the parent's tree.
    inflater.inflate(LayoutIds.kycBottomButton, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKycBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = KycIds.kycIdLowerI;
      RobotoButton kycIdLowerI = rootView.findViewById(id);
      if (kycIdLowerI == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerK1;
      View kycIdLowerK1 = rootView.findViewById(id);
      if (kycIdLowerK1 == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a root of any view type is accepted.
      return new ViewKycBottomButtonBinding(rootView, kycIdLowerI, kycIdLowerK1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
