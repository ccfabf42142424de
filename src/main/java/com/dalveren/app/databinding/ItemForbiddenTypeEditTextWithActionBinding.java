/*
 * Inflates the item_forbidden_type_edit_text_with_action layout with a LinearLayout root and binds
 * a RobotoButton, a MaterialEditText and a RobotoTextView to final fields. Lookups run in the
 * order button_add, edit_text, text_title, and each success moves on to the next ID. Any miss
 * throws a NullPointerException naming that ID. The no-parent inflate overload passes a null
 * parent and no attach, and both overloads return the result of bind.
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
import com.devspark.robototextview.widget.RobotoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ItemForbiddenTypeEditTextWithActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton buttonAdd;

  @NonNull
  public final MaterialEditText edvForbidden;

  @NonNull
  public final RobotoTextView textView10;

  public ItemForbiddenTypeEditTextWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton buttonAdd, @NonNull MaterialEditText edvForbidden,
      @NonNull RobotoTextView textView10) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.edvForbidden = edvForbidden;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForbiddenTypeEditTextWithActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false attach leave the root detached and without layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForbiddenTypeEditTextWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching to a single step;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_forbidden_type_edit_text_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForbiddenTypeEditTextWithActionBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id = ViewIds.button_add;
    // The labeled block lets every miss jump straight to the shared error path. For example, with
    // button_add present but edit_text absent, id equals edit_text when the block exits.
    missingId: {
      RobotoButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = ViewIds.edit_text;
      MaterialEditText edvForbidden = ViewBindings.findChildViewById(rootView, id);
      if (edvForbidden == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      RobotoTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new ItemForbiddenTypeEditTextWithActionBinding((LinearLayout) rootView, buttonAdd,
          edvForbidden, textView10);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
