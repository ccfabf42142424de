/*
 * Binds a two-line row item whose LinearLayout root holds MitraTextViews under rowText and
 * subRowText. inflate builds the tree and hands it to bind. bind checks both ids in that order and
 * throws a NullPointerException naming the first one it cannot find. One rowText constant serves
 * this layout and both single-line row layouts.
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

public final class ItemTwoLineTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTwoLineTextBinding(@NonNull LinearLayout rootView, @NonNull MitraTextView tvRow,
      @NonNull MitraTextView tvSubRow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemTwoLineText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLineTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // If rowText is found but subRowText is not, id is left at subRowText when the block breaks,
    // so the message names the second view.
    missingId: {
      id = KycIds.rowText;
      MitraTextView tvRow = rootView.findViewById(id);
      if (tvRow == null) {
        break missingId;
      }

      id = KycIds.subRowText;
      MitraTextView tvSubRow = rootView.findViewById(id);
      if (tvSubRow == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ItemTwoLineTextBinding((LinearLayout) rootView, tvRow, tvSubRow);
    }
    // Only a break gets here, so the resolved name is always the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
