/*
 * Binds the quantityManageViewLayout tree to typed fields for two ImageButtons, a MaterialEditText
 * and a TextView under a RelativeLayout root. inflate always ends in bind. bind resolves the four
 * ids in order and either returns a fully populated binding or throws naming the first missing id.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class QuantityManageViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton firstButton;

  /**
   * Uses the same quantitySecondButton id that QuantityManageViewLayout2Binding casts to
   * ImageView. Here the view must be an ImageButton, or the cast throws.
   */
  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final MaterialEditText input;

  /**
   * Typed as TextView, so any TextView subclass under quantityLabel fits.
   */
  @NonNull
  public final TextView label;

  public QuantityManageViewLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull MaterialEditText input, @NonNull TextView label) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.input = input;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuantityManageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityManageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; when attachToParent is true, addView on the
    // non-null parent does the attaching.
    View root = inflater.inflate(LayoutIds.quantityManageViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityManageViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is firstButton, secondButton, input, label. For example, if secondButton and label
    // are both absent, the loop breaks at secondButton, and its id is the one named.
    missingId: {
      id = ViewIds.quantityFirstButton;
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.quantitySecondButton;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.quantityInput;
      MaterialEditText input = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.quantityLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so missing children take precedence over
      // a root of the wrong type.
      return new QuantityManageViewLayoutBinding((RelativeLayout) rootView, firstButton,
          secondButton, input, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
