/*
 * Binds a list-row layout with a LinearLayout root that must contain a MitraTextView with ID
 * search_text. bind performs that check for both inflate overloads, though the binding exposes
 * only the root.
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

public final class RecycleItemAddressSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RecycleItemAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MitraTextView searchText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only contributes layout params, and it is added
    // to below only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.recycle_item_address_search, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAddressSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The single lookup means any break reports search_text.
    missingId: {
      id = KycIds.search_text;
      MitraTextView searchText = (MitraTextView) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RecycleItemAddressSearchBinding((LinearLayout) rootView, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
