/*
 * Binds the shipping info form, a RelativeLayout with a title, name and phone inputs, a submit
 * button and an error label, to typed fields. inflate builds the tree from
 * LayoutIds.shipping_info_view_layout, and bind resolves each child by id in a fixed order. bind
 * throws with the name of the first id it cannot find. Callers reach the form's views through
 * these fields, and getRoot and contentLayout both refer to the root itself.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ShippingInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final MaterialEditText nameInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final MaterialEditText phoneInput;

  public ShippingInfoViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleLabel, @NonNull MaterialEditText nameInput,
      @NonNull Button submitButton, @NonNull RelativeLayout contentLayout,
      @NonNull TextView errorLabel, @NonNull MaterialEditText phoneInput) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.errorLabel = errorLabel;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure: if the name input and phone input
      // are both absent, the message names shipping_name_input and the phone lookup never runs.
      id = ViewIds.shipping_title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ViewIds.shipping_name_input;
      MaterialEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.shipping_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // contentLayout is not looked up; it is the root cast to RelativeLayout, so it needs no id
      // check and is the same object as rootView.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ViewIds.shipping_error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = ViewIds.shipping_phone_input;
      MaterialEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      return new ShippingInfoViewLayoutBinding((RelativeLayout) rootView, titleLabel, nameInput,
          submitButton, contentLayout, errorLabel, phoneInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShippingInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and only added to parent when asked, so bind always searches
    // the inflated form rather than the parent's other children.
    View root = inflater.inflate(LayoutIds.shipping_info_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
