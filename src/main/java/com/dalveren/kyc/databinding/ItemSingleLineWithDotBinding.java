/*
 * Binds a row item layout that holds two MitraTextViews under a LinearLayout root. inflate builds
 * the tree and passes it to bind, which requires rowText and then dotRowText before it constructs
 * the binding. It uses the same rowText id constant as the other row bindings in this package.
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
import com.dalveren.widget.MitraTextView;

public final class ItemSingleLineWithDotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSingleLineWithDotBinding(@NonNull LinearLayout rootView,
      @NonNull MitraTextView tvRow, @NonNull MitraTextView tvSubRow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineWithDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineWithDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemSingleLineWithDot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineWithDotBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // rowText is checked first and dotRowText second; if only dotRowText is missing, id is left at
    // dotRowText and the message names that resource.
    missingId: {
      id = KycIds.rowText;
      MitraTextView tvRow = rootView.findViewById(id);
      if (tvRow == null) {
        break missingId;
      }

      id = KycIds.dotRowText;
      MitraTextView tvSubRow = rootView.findViewById(id);
      if (tvSubRow == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemSingleLineWithDotBinding((LinearLayout) rootView, tvRow, tvSubRow);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
