/*
 * Binds a LinearLayout-rooted layout holding three RobotoButtons and three MaterialEditTexts.
 * inflate creates the view tree without attaching it, adds it to the parent if asked, then calls
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all six are found. Any missing child ends the lookup, so later children are never checked, and
 * the exception names the first one missing. The binding holds only references and neither reads
 * nor changes the views' state.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class SwitchServerViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton firstButton;

  @NonNull
  public final RobotoButton secondButton;

  @NonNull
  public final RobotoButton thirdButton;

  @NonNull
  public final MaterialEditText firstEditText;

  @NonNull
  public final MaterialEditText secondEditText;

  @NonNull
  public final MaterialEditText thirdEditText;

  public SwitchServerViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton firstButton, @NonNull RobotoButton secondButton,
      @NonNull RobotoButton thirdButton, @NonNull MaterialEditText firstEditText,
      @NonNull MaterialEditText secondEditText, @NonNull MaterialEditText thirdEditText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchServerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters from the parent
    // without adding it. attachToParent then decides whether addView is called, and bind always
    // receives the layout root.
    View root = inflater.inflate(LayoutIds.switch_server_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchServerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchServerViewLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id pointing at the child
    // that was not found. For example, if both buttons resolve but the third is absent, id ends as
    // the third-button ID and the message names that resource.
    missingId: {
      id = ViewIds.switch_server_first_button;
      RobotoButton firstButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.switch_server_second_button;
      RobotoButton secondButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.switch_server_third_button;
      RobotoButton thirdButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.switch_server_first_edit_text;
      MaterialEditText firstEditText =
          (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ViewIds.switch_server_second_edit_text;
      MaterialEditText secondEditText =
          (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ViewIds.switch_server_third_edit_text;
      MaterialEditText thirdEditText =
          (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all six children have been found.
      return new SwitchServerViewLayoutBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, firstEditText, secondEditText, thirdEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
