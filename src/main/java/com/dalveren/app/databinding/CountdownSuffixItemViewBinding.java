/*
 * Binds a LinearLayout whose one required child is the TextView unitText. inflate builds the tree
 * and passes it to bind, which finds the child by id and either returns the binding or throws.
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

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class CountdownSuffixItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView unitText;

  public CountdownSuffixItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownSuffixItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownSuffixItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.countdown_suffix_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownSuffixItemViewBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed. The failure path is inline and uses the
    // same message form as the other bindings.
    int id = ViewIds.unit_text;
    TextView unitText = ViewBindings.findChildViewById(rootView, id);
    if (unitText == null) {
      // getResourceName gives the full resource name of unit_text for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new CountdownSuffixItemViewBinding((LinearLayout) rootView, unitText);
  }
}
