/*
 * Binds a dialog layout whose LinearLayout root holds a plain View under verticalLine, a
 * RobotoButton under currentLocationButton and a MitraTextView under dialogContent. inflate builds
 * the tree and passes it to bind. bind checks all three ids in that order before constructing the
 * binding, which exposes the root and verticalLine as fields. The first failed lookup raises a
 * NullPointerException naming its resource.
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
import com.dalveren.widget.MitraTextView;

public final class KycDialogLocationOutsideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class registered under verticalLine passes the lookup.
   */
  @NonNull
  public final View verticalLine;

  public KycDialogLocationOutsideBinding(@NonNull LinearLayout rootView,
      @NonNull View verticalLine, @NonNull RobotoButton btnCurrentLocation,
      @NonNull MitraTextView dialogContent) {
    this.rootView = rootView;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycDialogLocationOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogLocationOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.kycDialogLocationOutside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogLocationOutsideBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order line, button, content. If the button is missing, verticalLine has
    // already been found and id is left at currentLocationButton for the message.
    missingId: {
      id = KycIds.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      id = KycIds.currentLocationButton;
      RobotoButton btnCurrentLocation = rootView.findViewById(id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = KycIds.dialogContent;
      MitraTextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout or
      // this cast throws.
      return new KycDialogLocationOutsideBinding((LinearLayout) rootView, verticalLine,
          btnCurrentLocation, dialogContent);
    }
    // Reached only by a break; resolves the failing id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
