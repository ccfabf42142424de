/*
 * Inflates the item_fobidden_type_title_with_value layout under a LinearLayout root and binds
 * three required RobotoTextView children. bind looks them up by ID in the order text_label,
 * text_title, text_value and stores them as buttonNextTests, textView10 and textView5. It throws,
 * naming the first ID that is absent. Both inflate overloads funnel into bind, so a layout that
 * lacks a child fails when it is inflated rather than on first use.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ItemFobiddenTypeTitleWithValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView buttonNextTests;

  @NonNull
  public final RobotoTextView textView10;

  @NonNull
  public final RobotoTextView textView5;

  public ItemFobiddenTypeTitleWithValueBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView buttonNextTests, @NonNull RobotoTextView textView10,
      @NonNull RobotoTextView textView5) {
    this.rootView = rootView;
    this.buttonNextTests = buttonNextTests;
    this.textView10 = textView10;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFobiddenTypeTitleWithValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFobiddenTypeTitleWithValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the root is added once; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_fobidden_type_title_with_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFobiddenTypeTitleWithValueBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id = ViewIds.text_label;
    // Because id is reassigned before each lookup, leaving this block carries the failing ID. If
    // text_value is missing, the first two lookups succeed and the message names text_value.
    missingId: {
      RobotoTextView buttonNextTests = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextTests == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      RobotoTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.text_value;
      RobotoTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemFobiddenTypeTitleWithValueBinding((LinearLayout) rootView, buttonNextTests,
          textView10, textView5);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
