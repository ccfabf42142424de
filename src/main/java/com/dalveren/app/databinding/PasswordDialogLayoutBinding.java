/*
 * Binds the password dialog layout, exposing its button and a MaterialEditText input as final
 * fields over a RelativeLayout root. Both inflate overloads end in bind. bind looks up the button,
 * then the input, and builds the instance only once both are present.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class PasswordDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton dialogButton;

  @NonNull
  public final MaterialEditText dialogInput;

  /**
   * Stores the three references without lookups; only bind checks that they exist under the root.
   */
  public PasswordDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoButton dialogButton, @NonNull MaterialEditText dialogInput) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogInput = dialogInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root for bind's cast;
    // parent, if any, only shapes its layout params.
    View root = inflater.inflate(LayoutIds.passwordDialogLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Example: if dialogButton is absent, the break happens here with id at
      // ViewIds.dialogButton, and dialogInput is never looked up.
      id = ViewIds.dialogButton;
      RobotoButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = ViewIds.dialogInput;
      MaterialEditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      return new PasswordDialogLayoutBinding((RelativeLayout) rootView, dialogButton, dialogInput);
    }
    // The message carries the resource name of the id left by the failed lookup; getResourceName
    // throws NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
