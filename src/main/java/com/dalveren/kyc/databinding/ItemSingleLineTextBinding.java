/*
 * Binds a one-row text item whose LinearLayout root must contain a MitraTextView under rowText.
 * inflate creates the tree and passes it to bind. bind throws a NullPointerException naming the
 * resource if that view is missing.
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

public final class ItemSingleLineTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSingleLineTextBinding(@NonNull LinearLayout rootView, @NonNull MitraTextView tvRow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemSingleLineText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // With a single lookup, any break here points at rowText.
    missingId: {
      id = KycIds.rowText;
      MitraTextView tvRow = rootView.findViewById(id);
      if (tvRow == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a LinearLayout throws a ClassCastException
      // here rather than the missing-view error.
      return new ItemSingleLineTextBinding((LinearLayout) rootView, tvRow);
    }
    // Reached only by a break, so id is rowText when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
