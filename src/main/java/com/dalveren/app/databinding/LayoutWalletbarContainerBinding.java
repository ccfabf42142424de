/*
 * Binds a layout that consists only of a MaterialCardView root. inflate builds it and optionally
 * adds it to parent, and bind wraps the root without searching for any children.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.dalveren.app.LayoutIds;

public final class LayoutWalletbarContainerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public LayoutWalletbarContainerBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutWalletbarContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletbarContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the cast below would accept null and produce a binding
    // whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a MaterialCardView fails here with ClassCastException.
    return new LayoutWalletbarContainerBinding((MaterialCardView) rootView);
  }
}
