/*
 * Wraps an inflated activity_fz_device_info layout whose root is a LinearLayout and exposes a
 * title plus seven value text views as final fields. Callers either inflate the layout through one
 * of the inflate overloads or hand an existing root to bind. Both routes end in bind, which looks
 * up every required child by id and builds the holder only when all eight are present. Any absent
 * child aborts with a NullPointerException naming the missing resource, so no returned instance
 * ever carries a null field.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ActivityFzDeviceInfoBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it so callers can
   * set it as content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView firstValue;

  @NonNull
  public final RobotoTextView secondValue;

  @NonNull
  public final RobotoTextView thirdValue;

  @NonNull
  public final RobotoTextView fourthValue;

  @NonNull
  public final RobotoTextView fifthValue;

  @NonNull
  public final RobotoTextView sixthValue;

  @NonNull
  public final RobotoTextView seventhValue;

  @NonNull
  public final TextView title;

  public ActivityFzDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView firstValue, @NonNull RobotoTextView secondValue,
      @NonNull RobotoTextView thirdValue, @NonNull RobotoTextView fourthValue,
      @NonNull RobotoTextView fifthValue, @NonNull RobotoTextView sixthValue,
      @NonNull RobotoTextView seventhValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
    this.sixthValue = sixthValue;
    this.seventhValue = seventhValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFzDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFzDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater derive layout params from it
    // without attaching; attachment happens separately below, and only once.
    View root = inflater.inflate(LayoutIds.activity_fz_device_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFzDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are missing the error reports the
      // earliest one in this sequence.
      id = ViewIds.device_info_first_value;
      RobotoTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = ViewIds.device_info_second_value;
      RobotoTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = ViewIds.device_info_third_value;
      RobotoTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = ViewIds.device_info_fourth_value;
      RobotoTextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = ViewIds.device_info_fifth_value;
      RobotoTextView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = ViewIds.device_info_sixth_value;
      RobotoTextView sixthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      id = ViewIds.device_info_seventh_value;
      RobotoTextView seventhValue = ViewBindings.findChildViewById(rootView, id);
      if (seventhValue == null) {
        break missingId;
      }

      id = ViewIds.device_info_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different root type throws
      // ClassCastException even though all children were found.
      return new ActivityFzDeviceInfoBinding((LinearLayout) rootView, firstValue, secondValue,
          thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, title);
    }
    // Example: if the first three lookups succeed and the fourth returns null, id still holds
    // device_info_fourth_value, and getResourceName turns it into a package:id/entry string for
    // the message. The local shares its name with the label, which Java allows because labels live
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
