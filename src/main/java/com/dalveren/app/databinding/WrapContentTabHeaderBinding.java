/*
 * Binds the wrap_content_tab_header layout, a ConstraintLayout with a BadgeView dot and a text.
 * bind finds both children by ID and returns a binding only when both exist; otherwise it throws
 * naming the missing ID. getRoot returns the root.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.design.badgeview.BadgeView;

public final class WrapContentTabHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView customDot;

  @NonNull
  public final TextView customText;

  public WrapContentTabHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView customDot, @NonNull TextView customText) {
    this.rootView = rootView;
    this.customDot = customDot;
    this.customText = customText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapContentTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapContentTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.wrap_content_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapContentTabHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when one returns null the break leaves id naming that view
    // for the error message. custom_dot is checked before custom_text.
    missingId: {
      id = ViewIds.custom_dot;
      BadgeView customDot = ViewBindings.findChildViewById(rootView, id);
      if (customDot == null) {
        break missingId;
      }

      id = ViewIds.custom_text;
      TextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new WrapContentTabHeaderBinding((ConstraintLayout) rootView, customDot, customText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
