/*
 * Binds an included supplementary-address layout. bind checks, in order, six input fields and a
 * sub-area LinearLayout under an already inflated root. It raises a NullPointerException naming
 * the first view it cannot find. There is no inflate method, and the root is kept as a plain View
 * without a cast, so any root type is accepted.
 */
package com.dalveren.kyc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.KycIds;
import com.dalveren.widget.CompositeEditTextAddon;

public final class IncludeSupplementAddressViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Arguments must arrive in the order bind passes them, with subArea between the second and third
   * input fields.
   */
  public IncludeSupplementAddressViewBinding(@NonNull View rootView,
      @NonNull CompositeEditTextAddon inputAddon1, @NonNull CompositeEditTextAddon inputAddon2,
      @NonNull LinearLayout subArea, @NonNull CompositeEditTextAddon inputAddon3,
      @NonNull CompositeEditTextAddon inputAddon4, @NonNull CompositeEditTextAddon inputAddon5,
      @NonNull CompositeEditTextAddon inputAddon6) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSupplementAddressViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // The sub-area is checked third, between the second and third input fields. If it is absent,
    // the first two fields have already been found and id is left at supplementSubArea.
    missingId: {
      id = KycIds.supplementInputAddon1;
      CompositeEditTextAddon inputAddon1 = rootView.findViewById(id);
      if (inputAddon1 == null) {
        break missingId;
      }

      id = KycIds.supplementInputAddon2;
      CompositeEditTextAddon inputAddon2 = rootView.findViewById(id);
      if (inputAddon2 == null) {
        break missingId;
      }

      id = KycIds.supplementSubArea;
      LinearLayout subArea = rootView.findViewById(id);
      if (subArea == null) {
        break missingId;
      }

      id = KycIds.supplementInputAddon3;
      CompositeEditTextAddon inputAddon3 = rootView.findViewById(id);
      if (inputAddon3 == null) {
        break missingId;
      }

      id = KycIds.supplementInputAddon4;
      CompositeEditTextAddon inputAddon4 = rootView.findViewById(id);
      if (inputAddon4 == null) {
        break missingId;
      }

      id = KycIds.supplementInputAddon5;
      CompositeEditTextAddon inputAddon5 = rootView.findViewById(id);
      if (inputAddon5 == null) {
        break missingId;
      }

      id = KycIds.supplementInputAddon6;
      CompositeEditTextAddon inputAddon6 = rootView.findViewById(id);
      if (inputAddon6 == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned non-null; the root goes to the constructor
      // uncast.
      return new IncludeSupplementAddressViewBinding(rootView, inputAddon1, inputAddon2, subArea,
          inputAddon3, inputAddon4, inputAddon5, inputAddon6);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
