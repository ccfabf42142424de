/*
 * Binds the string item layout, a LinearLayout with an icon and a text view, so callers reach both
 * through fields instead of lookups. inflate loads LayoutIds.simple_list_string_item_layout, and
 * bind resolves string_item_icon and then item_text. bind throws with the resource name of
 * whichever view is missing first, so a returned binding always holds both views inside the root
 * from getRoot.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class SimpleListStringItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RobotoTextView text;

  public SimpleListStringItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull RobotoTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListStringItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.string_item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If the icon was found but item_text was not, the exception names item_text, and the found
      // icon is discarded.
      id = ViewIds.item_text;
      RobotoTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SimpleListStringItemLayoutBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SimpleListStringItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.simple_list_string_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the binding never points
    // at parent.
    return bind(root);
  }

  @NonNull
  public static SimpleListStringItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent, and no layout params from a container, until the
    // caller adds it.
    return inflate(inflater, null, false);
  }
}
