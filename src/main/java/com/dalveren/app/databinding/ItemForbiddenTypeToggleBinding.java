/*
 * Inflates the item_forbidden_type_toggle layout under a LinearLayout root and binds a
 * SwitchCompat and two RobotoTextView children. bind checks switch_status, then text_label, then
 * text_title, storing the two labels as textView10 and textView5. It throws a NullPointerException
 * naming the first ID not found. Both inflate overloads end in bind, so a binding returned from
 * them has all three children.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ItemForbiddenTypeToggleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final RobotoTextView textView10;

  @NonNull
  public final RobotoTextView textView5;

  public ItemForbiddenTypeToggleBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchStatus, @NonNull RobotoTextView textView10,
      @NonNull RobotoTextView textView5) {
    this.rootView = rootView;
    this.switchStatus = switchStatus;
    this.textView10 = textView10;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForbiddenTypeToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForbiddenTypeToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so the root is added once; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_forbidden_type_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForbiddenTypeToggleBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id = ViewIds.switch_status;
    // Each lookup first sets id, so leaving this block reports the right ID. With the switch
    // present and text_label missing, the message names text_label and text_title is never looked
    // up.
    missingId: {
      SwitchCompat switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = ViewIds.text_label;
      RobotoTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      RobotoTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout raises ClassCastException here.
      return new ItemForbiddenTypeToggleBinding((LinearLayout) rootView, switchStatus, textView10,
          textView5);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
