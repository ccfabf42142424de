/*
 * Binds the priceManageViewLayout2 tree to typed fields: a MaterialEditText input, a
 * RobotoTextView label, and the RelativeLayout root, which also serves as container. Inflation
 * always goes through bind. bind checks priceInput before priceLabel and throws with the resource
 * name of the first one absent. A binding that is returned therefore guarantees both children
 * exist and have the cast types.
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

import com.devspark.robototextview.widget.RobotoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class PriceManageViewLayout2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialEditText input;

  /**
   * Holds the root view itself, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RobotoTextView label;

  public PriceManageViewLayout2Binding(@NonNull RelativeLayout root,
      @NonNull MaterialEditText input, @NonNull RelativeLayout container,
      @NonNull RobotoTextView label) {
    this.root = root;
    this.input = input;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceManageViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceManageViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for layout params; attaching happens solely in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.priceManageViewLayout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceManageViewLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.priceInput;
      MaterialEditText input = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast only after the input lookup succeeds. A tree missing priceInput therefore
      // reports that id, even if its root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.priceLabel;
      RobotoTextView label = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PriceManageViewLayout2Binding((RelativeLayout) rootView, input, container, label);
    }
    // For example, if the input is found but the label is missing, id equals ViewIds.priceLabel,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
