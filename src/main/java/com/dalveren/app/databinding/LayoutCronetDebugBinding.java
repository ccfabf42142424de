/*
 * Inflates the layout_cronet_debug layout with a LinearLayout root and binds six required
 * children: a title and a status TextView, a URL EditText, two Buttons and a SwitchCompat. bind
 * looks them up by ID in a fixed order, setting id before each lookup, and throws a
 * NullPointerException naming the first ID it cannot find. Both inflate overloads return bind's
 * result, so a binding from them has every child set.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class LayoutCronetDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnStartTest;

  @NonNull
  public final Button buttonEnableCronet;

  @NonNull
  public final EditText edittextUrl;

  @NonNull
  public final TextView textViewCronetStatus;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final SwitchCompat cronetSwitch;

  /**
   * Arguments come in bind's lookup order, title first, not in field declaration order.
   */
  public LayoutCronetDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle,
      @NonNull TextView textViewCronetStatus, @NonNull EditText edittextUrl,
      @NonNull Button btnStartTest, @NonNull Button buttonEnableCronet,
      @NonNull SwitchCompat cronetSwitch) {
    this.rootView = rootView;
    this.btnStartTest = btnStartTest;
    this.buttonEnableCronet = buttonEnableCronet;
    this.edittextUrl = edittextUrl;
    this.textViewCronetStatus = textViewCronetStatus;
    this.textViewTitle = textViewTitle;
    this.cronetSwitch = cronetSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCronetDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCronetDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done once by addView below, not by the inflater; attachToParent true requires
    // parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_cronet_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCronetDebugBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id = ViewIds.text_view_title;
    // The order of lookups decides which ID is reported when several are missing. With only
    // cronet_switch absent, five lookups succeed and the message names cronet_switch.
    missingId: {
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = ViewIds.text_view_cronet_status;
      TextView textViewCronetStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCronetStatus == null) {
        break missingId;
      }

      id = ViewIds.edit_text;
      // The URL field is looked up under the edit_text ID, the same ID name
      // ItemForbiddenTypeEditTextWithActionBinding uses for its text field.
      EditText edittextUrl = ViewBindings.findChildViewById(rootView, id);
      if (edittextUrl == null) {
        break missingId;
      }

      id = ViewIds.btn_start_test;
      Button btnStartTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTest == null) {
        break missingId;
      }

      id = ViewIds.button_enable_cronet;
      Button buttonEnableCronet = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnableCronet == null) {
        break missingId;
      }

      id = ViewIds.cronet_switch;
      SwitchCompat cronetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cronetSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCronetDebugBinding((LinearLayout) rootView, textViewTitle,
          textViewCronetStatus, edittextUrl, btnStartTest, buttonEnableCronet, cronetSwitch);
    }
    // getResourceName maps the failing numeric ID back to its resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
