/*
 * Binds the photo display layout, a RoundedFrameLayout holding groups, a guideline, image views,
 * nested ConstraintLayouts and text views. inflate() creates the tree, and bind() checks
 * twenty-eight children in a fixed order and throws on the first one missing. The instance keeps
 * the root plus six plain View children as public final fields. The other twenty-two are verified
 * and then dropped, so code that needs them must look them up from getRoot().
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.ui.common.RoundedFrameLayout;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class ViewPhotoDisplayBinding implements ViewBinding {
  @NonNull
  public final RoundedFrameLayout rootView;

  /**
   * The six stored children are typed as plain View, so bind() accepts any widget type under these
   * IDs, and callers must cast before using subtype methods.
   */
  @NonNull
  public final View kycIdD1;

  @NonNull
  public final View kycIdF1;

  @NonNull
  public final View kycIdI1;

  @NonNull
  public final View kycIdL1;

  @NonNull
  public final View kycIdM1;

  @NonNull
  public final View kycIdV1;

  // Only the root and the trailing plain views are kept; the others are checked in bind() but not stored.
  public ViewPhotoDisplayBinding(@NonNull RoundedFrameLayout rootView, @NonNull Group kycIdD,
      @NonNull Group kycIdE, @NonNull Group kycIdF, @NonNull Group kycIdG,
      @NonNull Group kycIdH, @NonNull Guideline kycIdI, @NonNull ImageView kycIdLowerB0,
      @NonNull ImageView kycIdLowerG0, @NonNull ImageView kycIdLowerH0,
      @NonNull ImageView kycIdLowerI0, @NonNull ImageView kycIdLowerJ0,
      @NonNull ImageView kycIdLowerK0, @NonNull ImageView kycIdLowerO0,
      @NonNull ImageView kycIdLowerP0, @NonNull ConstraintLayout kycIdLowerV0,
      @NonNull ConstraintLayout kycIdLowerW0, @NonNull RobotoTextView kycIdLowerP1,
      @NonNull RobotoTextView kycIdLowerR1, @NonNull RobotoTextView kycIdLowerS1,
      @NonNull RobotoTextView kycIdLowerT1, @NonNull RobotoTextView kycIdLowerY1,
      @NonNull RobotoTextView kycIdA1, @NonNull View kycIdD1, @NonNull View kycIdF1,
      @NonNull View kycIdI1, @NonNull View kycIdL1, @NonNull View kycIdM1,
      @NonNull View kycIdV1) {
    // The constructor copies references without checking them; bind() is the path that guarantees
    // they are non-null.
    this.rootView = rootView;
    this.kycIdD1 = kycIdD1;
    this.kycIdF1 = kycIdF1;
    this.kycIdI1 = kycIdI1;
    this.kycIdL1 = kycIdL1;
    this.kycIdM1 = kycIdM1;
    this.kycIdV1 = kycIdV1;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    // getRoot returns the RoundedFrameLayout type, so callers get the subtype without a cast.
    return rootView;
  }

  @NonNull
  public static ViewPhotoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are ignored, because the
    // inflater has nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so inflate returns the inflated root rather than the
    // parent. Attachment is done by addView below, so that bind() receives the layout's own root.
    View root = inflater.inflate(LayoutIds.photoDisplay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoDisplayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so when a lookup returns null and the break leaves
    // the block, id still names the view that failed.
    missingId: {
      id = KycIds.kycIdD;
      Group kycIdD = rootView.findViewById(id);
      if (kycIdD == null) {
        break missingId;
      }

      id = KycIds.kycIdE;
      Group kycIdE = rootView.findViewById(id);
      if (kycIdE == null) {
        break missingId;
      }

      id = KycIds.kycIdF;
      Group kycIdF = rootView.findViewById(id);
      if (kycIdF == null) {
        break missingId;
      }

      id = KycIds.kycIdG;
      Group kycIdG = rootView.findViewById(id);
      if (kycIdG == null) {
        break missingId;
      }

      id = KycIds.kycIdH;
      Group kycIdH = rootView.findViewById(id);
      if (kycIdH == null) {
        break missingId;
      }

      // The Guideline goes through the same presence check as the visible views, so a layout
      // without it also fails binding.
      id = KycIds.kycIdI;
      Guideline kycIdI = rootView.findViewById(id);
      if (kycIdI == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerB0;
      ImageView kycIdLowerB0 = rootView.findViewById(id);
      if (kycIdLowerB0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerG0;
      ImageView kycIdLowerG0 = rootView.findViewById(id);
      if (kycIdLowerG0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerH0;
      ImageView kycIdLowerH0 = rootView.findViewById(id);
      if (kycIdLowerH0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerI0;
      ImageView kycIdLowerI0 = rootView.findViewById(id);
      if (kycIdLowerI0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerJ0;
      ImageView kycIdLowerJ0 = rootView.findViewById(id);
      if (kycIdLowerJ0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerK0;
      ImageView kycIdLowerK0 = rootView.findViewById(id);
      if (kycIdLowerK0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerO0;
      ImageView kycIdLowerO0 = rootView.findViewById(id);
      if (kycIdLowerO0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerP0;
      ImageView kycIdLowerP0 = rootView.findViewById(id);
      if (kycIdLowerP0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerV0;
      ConstraintLayout kycIdLowerV0 = rootView.findViewById(id);
      if (kycIdLowerV0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerW0;
      ConstraintLayout kycIdLowerW0 = rootView.findViewById(id);
      if (kycIdLowerW0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerP1;
      RobotoTextView kycIdLowerP1 = rootView.findViewById(id);
      if (kycIdLowerP1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerR1;
      RobotoTextView kycIdLowerR1 = rootView.findViewById(id);
      if (kycIdLowerR1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerS1;
      RobotoTextView kycIdLowerS1 = rootView.findViewById(id);
      if (kycIdLowerS1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerT1;
      RobotoTextView kycIdLowerT1 = rootView.findViewById(id);
      if (kycIdLowerT1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerY1;
      RobotoTextView kycIdLowerY1 = rootView.findViewById(id);
      if (kycIdLowerY1 == null) {
        break missingId;
      }

      id = KycIds.kycIdA1;
      RobotoTextView kycIdA1 = rootView.findViewById(id);
      if (kycIdA1 == null) {
        break missingId;
      }

      // The six plain View lookups come last, so when one of them and an earlier typed child are
      // both missing, the earlier one is reported. Example: if kycIdLowerO0 and kycIdM1 are both
      // absent, the break happens at kycIdLowerO0 and the message names that ID.
      id = KycIds.kycIdD1;
      View kycIdD1 = rootView.findViewById(id);
      if (kycIdD1 == null) {
        break missingId;
      }

      id = KycIds.kycIdF1;
      View kycIdF1 = rootView.findViewById(id);
      if (kycIdF1 == null) {
        break missingId;
      }

      id = KycIds.kycIdI1;
      View kycIdI1 = rootView.findViewById(id);
      if (kycIdI1 == null) {
        break missingId;
      }

      id = KycIds.kycIdL1;
      View kycIdL1 = rootView.findViewById(id);
      if (kycIdL1 == null) {
        break missingId;
      }

      id = KycIds.kycIdM1;
      View kycIdM1 = rootView.findViewById(id);
      if (kycIdM1 == null) {
        break missingId;
      }

      id = KycIds.kycIdV1;
      View kycIdV1 = rootView.findViewById(id);
      if (kycIdV1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundedFrameLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new ViewPhotoDisplayBinding((RoundedFrameLayout) rootView, kycIdD, kycIdE, kycIdF, kycIdG, kycIdH, kycIdI, kycIdLowerB0, kycIdLowerG0, kycIdLowerH0, kycIdLowerI0, kycIdLowerJ0, kycIdLowerK0, kycIdLowerO0, kycIdLowerP0, kycIdLowerV0, kycIdLowerW0, kycIdLowerP1, kycIdLowerR1, kycIdLowerS1, kycIdLowerT1, kycIdLowerY1, kycIdA1, kycIdD1, kycIdF1, kycIdI1, kycIdL1, kycIdM1, kycIdV1);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources,
    // and in that case the NullPointerException below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
