/*
 * Binds the highlight check box layout: the root, reused as the container, holds a check box and a
 * divider view. bind looks the two children up in order, check box first, and names the first
 * missing one in the exception.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkViewHightlightCbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout highlightContainer;

  @NonNull
  public final CheckBox highlightCheckBox;

  /**
   * Held as a plain View, so any view type under v_divider is accepted.
   */
  @NonNull
  public final View divider;

  public MediaSdkViewHightlightCbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout highlightContainer, @NonNull CheckBox highlightCheckBox,
      @NonNull View divider) {
    this.rootView = rootView;
    this.highlightContainer = highlightContainer;
    this.highlightCheckBox = highlightCheckBox;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkViewHightlightCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkViewHightlightCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutRes.media_sdk_view_hightlight_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkViewHightlightCbBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // findChildViewById searches only children, so the container is the cast root itself.
      ConstraintLayout highlightContainer = (ConstraintLayout) rootView;

      id = ViewIds.highlight_check_box;
      CheckBox highlightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (highlightCheckBox == null) {
        break missingId;
      }

      // Checked after the check box, so if both are missing the message names highlight_check_box.
      id = ViewIds.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MediaSdkViewHightlightCbBinding((ConstraintLayout) rootView, highlightContainer,
          highlightCheckBox, divider);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
