/*
 * Binds the passcode dialog layout, exposing its button and PasscodeView input as final fields
 * over a RelativeLayout root. inflate builds the root and defers to bind. bind resolves the
 * button, then the input, and constructs the instance only if both exist.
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
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.passcode.PasscodeView;

public final class PasscodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton dialogButton;

  @NonNull
  public final PasscodeView dialogInput;

  public PasscodeDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoButton dialogButton, @NonNull PasscodeView dialogInput) {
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
  public static PasscodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent, which
    // bind needs to cast; parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.passcodeDialogLayout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = ViewIds.dialogButton;
      RobotoButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      // Reached only after dialogButton resolved, so if this lookup fails the message names
      // dialogInput's resource.
      id = ViewIds.dialogInput;
      PasscodeView dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      // Casting the root after both lookups means a missing child is reported before a root of the
      // wrong type.
      return new PasscodeDialogLayoutBinding((RelativeLayout) rootView, dialogButton, dialogInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
