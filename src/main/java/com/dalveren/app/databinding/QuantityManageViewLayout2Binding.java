/*
 * Binds the quantityManageViewLayout2 tree: a RelativeLayout root plus six required descendants,
 * namely an ImageButton, an ImageView, a MaterialEditText, a LinearLayout and two RobotoTextViews.
 * Both inflate overloads delegate to bind, which looks the ids up in a fixed order. bind stops at
 * the first null and throws with that id's resource name. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class QuantityManageViewLayout2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton button;

  /**
   * Looked up with ViewIds.quantitySecondButton and cast to ImageView, so any ImageView subclass
   * under that id is accepted, an ImageButton included.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialEditText input;

  @NonNull
  public final LinearLayout container;

  /**
   * Filled from ViewIds.quantityLabel.
   */
  @NonNull
  public final RobotoTextView titleText;

  /**
   * Filled from ViewIds.quantityFooterText; it is the last id checked.
   */
  @NonNull
  public final RobotoTextView footerText;

  public QuantityManageViewLayout2Binding(@NonNull RelativeLayout root,
      @NonNull ImageButton button, @NonNull ImageView image, @NonNull MaterialEditText input,
      @NonNull LinearLayout container, @NonNull RobotoTextView titleText,
      @NonNull RobotoTextView footerText) {
    this.root = root;
    this.button = button;
    this.image = image;
    this.input = input;
    this.container = container;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuantityManageViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityManageViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached. attachToParent then
    // adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.quantityManageViewLayout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityManageViewLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is button, image, input, container, titleText, footerText. For example, a
    // tree lacking both the input and the footer breaks out with id equal to quantityInput, so
    // only that id is reported.
    missingId: {
      id = ViewIds.quantityFirstButton;
      ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.quantitySecondButton;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.quantityInput;
      MaterialEditText input = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.quantityContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.quantityLabel;
      RobotoTextView titleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.quantityFooterText;
      RobotoTextView footerText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups. A missing child is therefore reported
      // before a root of the wrong type would raise ClassCastException.
      return new QuantityManageViewLayout2Binding((RelativeLayout) rootView, button, image, input,
          container, titleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
