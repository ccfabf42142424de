/*
 * Binds the multi-photo layout, whose root is a LinearLayoutCompat. inflate() creates the tree and
 * bind() confirms that ten children exist: a LinearLayout, three PhotoDisplaySmallViews, five
 * RobotoTextViews and an APCTipView. Only the root is kept, so callers find the children through
 * getRoot(). A missing child ends binding with a NullPointerException naming that child's
 * resource.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.kyc.ui.photoview.PhotoDisplaySmallView;
import com.dalveren.mitrauilib.widget.APCTipView;

public final class ViewMultiPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  // Only the root view is kept; the child views are checked in bind() but not stored.
  public ViewMultiPhotoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout kycIdLowerU0, @NonNull PhotoDisplaySmallView kycIdLowerD1,
      @NonNull PhotoDisplaySmallView kycIdLowerE1, @NonNull PhotoDisplaySmallView kycIdLowerF1,
      @NonNull RobotoTextView kycIdLowerL1, @NonNull RobotoTextView kycIdLowerQ1,
      @NonNull RobotoTextView kycIdLowerW1, @NonNull RobotoTextView kycIdLowerX1,
      @NonNull RobotoTextView kycIdB1, @NonNull APCTipView kycIdH1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(LayoutIds.multiPhoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the first absent ID to the message
    // below. The photo views are checked before the text views and the tip view.
    missingId: {
      id = KycIds.kycIdLowerU0;
      LinearLayout kycIdLowerU0 = rootView.findViewById(id);
      if (kycIdLowerU0 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerD1;
      PhotoDisplaySmallView kycIdLowerD1 = rootView.findViewById(id);
      if (kycIdLowerD1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerE1;
      PhotoDisplaySmallView kycIdLowerE1 = rootView.findViewById(id);
      if (kycIdLowerE1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerF1;
      PhotoDisplaySmallView kycIdLowerF1 = rootView.findViewById(id);
      if (kycIdLowerF1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerL1;
      RobotoTextView kycIdLowerL1 = rootView.findViewById(id);
      if (kycIdLowerL1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerQ1;
      RobotoTextView kycIdLowerQ1 = rootView.findViewById(id);
      if (kycIdLowerQ1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerW1;
      RobotoTextView kycIdLowerW1 = rootView.findViewById(id);
      if (kycIdLowerW1 == null) {
        break missingId;
      }

      id = KycIds.kycIdLowerX1;
      RobotoTextView kycIdLowerX1 = rootView.findViewById(id);
      if (kycIdLowerX1 == null) {
        break missingId;
      }

      id = KycIds.kycIdB1;
      RobotoTextView kycIdB1 = rootView.findViewById(id);
      if (kycIdB1 == null) {
        break missingId;
      }

      id = KycIds.kycIdH1;
      APCTipView kycIdH1 = rootView.findViewById(id);
      if (kycIdH1 == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayoutCompat; any other root throws
      // ClassCastException even after every child was found.
      return new ViewMultiPhotoBinding((LinearLayoutCompat) rootView, kycIdLowerU0, kycIdLowerD1, kycIdLowerE1, kycIdLowerF1, kycIdLowerL1, kycIdLowerQ1, kycIdLowerW1, kycIdLowerX1, kycIdB1, kycIdH1);
    }
    // Example: if the root holds every child except the APCTipView, all nine earlier lookups pass,
    // id is left as KycIds.kycIdH1, and the exception text ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
