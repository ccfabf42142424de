/*
 * Binds the store-info screen layout to typed references to its widgets. inflate builds the view
 * tree from the layout resource and passes its root to bind, which looks up twelve required child
 * views by id in a fixed order. Only when every lookup succeeds does bind call the constructor,
 * which keeps the views in public final fields. The first lookup that finds nothing ends the block
 * and throws a NullPointerException naming that view's resource. Callers read the widgets from the
 * fields and use getRoot as the screen's content view.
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
import com.dalveren.kyc.ui.KycBottomButton;
import com.dalveren.kyc.ui.KycRejectBar;
import com.dalveren.kyc.ui.photoview.PhotoDisplayView;
import com.dalveren.widget.CompositeEditTextAddon;

public final class ActivityStoreInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KycBottomButton bottomButton;

  @NonNull
  public final CompositeEditTextAddon inputAddon1;

  @NonNull
  public final CompositeEditTextAddon inputAddon2;

  @NonNull
  public final CompositeEditTextAddon inputAddon3;

  @NonNull
  public final CompositeEditTextAddon inputAddon4;

  @NonNull
  public final CompositeEditTextAddon inputAddon5;

  @NonNull
  public final CompositeEditTextAddon inputAddon6;

  @NonNull
  public final CompositeEditTextAddon inputAddon7;

  @NonNull
  public final PhotoDisplayView photoView;

  @NonNull
  public final CompositeEditTextAddon pickAddon;

  @NonNull
  public final CompositeEditTextAddon pickAddon2;

  @NonNull
  public final KycRejectBar rejectBar;

  /**
   * Stores each reference as given and checks none of them; the not-null guarantee comes from
   * bind, which calls this only after all twelve lookups have succeeded.
   */
  public ActivityStoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull KycBottomButton bottomButton, @NonNull CompositeEditTextAddon inputAddon1,
      @NonNull CompositeEditTextAddon inputAddon2, @NonNull CompositeEditTextAddon inputAddon3,
      @NonNull CompositeEditTextAddon inputAddon4, @NonNull CompositeEditTextAddon inputAddon5,
      @NonNull CompositeEditTextAddon inputAddon6, @NonNull CompositeEditTextAddon inputAddon7,
      @NonNull PhotoDisplayView photoView, @NonNull CompositeEditTextAddon pickAddon,
      @NonNull CompositeEditTextAddon pickAddon2, @NonNull KycRejectBar rejectBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.inputAddon1 = inputAddon1;
    this.inputAddon2 = inputAddon2;
    this.inputAddon3 = inputAddon3;
    this.inputAddon4 = inputAddon4;
    this.inputAddon5 = inputAddon5;
    this.inputAddon6 = inputAddon6;
    this.inputAddon7 = inputAddon7;
    this.photoView = photoView;
    this.pickAddon = pickAddon;
    this.pickAddon2 = pickAddon2;
    this.rejectBar = rejectBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; the addView below attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityStoreInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Each step writes id before calling findViewById, so after a break id holds the lookup that
    // failed. For example, if the photo view is absent, the button and all seven input fields are
    // found and id is left at storeInfoPhotoView.
    missingId: {
      id = KycIds.storeInfoBottomButton;
      KycBottomButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = KycIds.storeInfoInputAddon1;
      CompositeEditTextAddon inputAddon1 = rootView.findViewById(id);
      if (inputAddon1 == null) {
        break missingId;
      }

      id = KycIds.storeInfoInputAddon2;
      CompositeEditTextAddon inputAddon2 = rootView.findViewById(id);
      if (inputAddon2 == null) {
        break missingId;
      }

      id = KycIds.storeInfoInputAddon3;
      CompositeEditTextAddon inputAddon3 = rootView.findViewById(id);
      if (inputAddon3 == null) {
        break missingId;
      }

      id = KycIds.storeInfoInputAddon4;
      CompositeEditTextAddon inputAddon4 = rootView.findViewById(id);
      if (inputAddon4 == null) {
        break missingId;
      }

      id = KycIds.storeInfoInputAddon5;
      CompositeEditTextAddon inputAddon5 = rootView.findViewById(id);
      if (inputAddon5 == null) {
        break missingId;
      }

      id = KycIds.storeInfoInputAddon6;
      CompositeEditTextAddon inputAddon6 = rootView.findViewById(id);
      if (inputAddon6 == null) {
        break missingId;
      }

      id = KycIds.storeInfoInputAddon7;
      CompositeEditTextAddon inputAddon7 = rootView.findViewById(id);
      if (inputAddon7 == null) {
        break missingId;
      }

      id = KycIds.storeInfoPhotoView;
      PhotoDisplayView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = KycIds.storeInfoPickAddon;
      CompositeEditTextAddon pickAddon = rootView.findViewById(id);
      if (pickAddon == null) {
        break missingId;
      }

      id = KycIds.storeInfoPickAddon2;
      CompositeEditTextAddon pickAddon2 = rootView.findViewById(id);
      if (pickAddon2 == null) {
        break missingId;
      }

      id = KycIds.storeInfoRejectBar;
      KycRejectBar rejectBar = rootView.findViewById(id);
      if (rejectBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; a root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new ActivityStoreInfoBinding((LinearLayout) rootView, bottomButton, inputAddon1,
          inputAddon2, inputAddon3, inputAddon4, inputAddon5, inputAddon6, inputAddon7, photoView,
          pickAddon, pickAddon2,
          rejectBar);
    }
    // Reached only through a break, so id always names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
