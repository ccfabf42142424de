/*
 * Binds a layout with a RelativeLayout root that contains a confirm button and a
 * QuantityManageView_. inflate builds the tree and passes it to bind, which checks the two
 * children in order and throws with the first missing id. The root is exposed twice, as rootView
 * and as main.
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
import com.dalveren.app.ui.dialog.QuantityManageView_;

public final class ChooseQuantityLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton confirm;

  /**
   * The same object as rootView, and bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final QuantityManageView_ quantityManageView;

  public ChooseQuantityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoButton confirm, @NonNull RelativeLayout main,
      @NonNull QuantityManageView_ quantityManageView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.main = main;
    this.quantityManageView = quantityManageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false. addView below attaches the root only when asked, and the layout
    // root is returned either way.
    View root = inflater.inflate(LayoutIds.choose_quantity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseQuantityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.confirm;
      RobotoButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than searched for, since findChildViewById
      // only looks below the root. No id is assigned here, so id still holds confirm until the
      // next lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      id = ViewIds.quantity_manage_view;
      QuantityManageView_ quantityManageView = ViewBindings.findChildViewById(rootView, id);
      if (quantityManageView == null) {
        break missingId;
      }

      // rootView and main both receive the same RelativeLayout.
      return new ChooseQuantityLayoutBinding((RelativeLayout) rootView, confirm, main,
          quantityManageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
