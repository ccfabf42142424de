/*
 * Binds a layout consisting of a single RobotoTextView as its root. inflate builds it unattached,
 * adds it to the parent when attachToParent is true, and calls bind. bind casts the root and
 * stores the same text view as both rootView and labelView.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;

public final class UnlistedLabelBinding implements ViewBinding {
  @NonNull
  public final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView labelView;

  public UnlistedLabelBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlistedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.unlisted_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlistedLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlistedLabelBinding bind(@NonNull View rootView) {
    // This check matters because casting null succeeds in Java; without it, the binding would be
    // built holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    RobotoTextView labelView = (RobotoTextView) rootView;

    return new UnlistedLabelBinding((RobotoTextView) rootView, labelView);
  }
}
