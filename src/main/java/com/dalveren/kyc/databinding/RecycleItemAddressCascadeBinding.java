/*
 * Binds a list-row layout whose LinearLayout root holds one RobotoTextView, exposed as
 * cascadeText. Both inflate overloads pass the new row to bind. bind can also be given an already
 * inflated row, and it throws with the resource name if the text view is absent.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;

public final class RecycleItemAddressCascadeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView cascadeText;

  public RecycleItemAddressCascadeBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView cascadeText) {
    this.rootView = rootView;
    this.cascadeText = cascadeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemAddressCascadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root has no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemAddressCascadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from parent without
    // adding it. Attaching, when asked, happens in the next step.
    View root = inflater.inflate(LayoutIds.recycle_item_address_cascade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAddressCascadeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // There is only one lookup, so any break here reports cascade_text.
    missingId: {
      id = KycIds.cascade_text;
      RobotoTextView cascadeText = (RobotoTextView) rootView.findViewById(id);
      if (cascadeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new RecycleItemAddressCascadeBinding((LinearLayout) rootView, cascadeText);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown, instead of
    // producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
