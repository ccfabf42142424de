/*
 * Inflates the item_app layout and binds its four required children (a bottom line, an app icon
 * image and two text views) to final fields, with a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up each child by ID in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing ID. Callers use getRoot to get
 * the view to place on screen.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imgvAppIcon;

  @NonNull
  public final TextView txvAppName;

  @NonNull
  public final TextView txvPkgName;

  public ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView imgvAppIcon, @NonNull TextView txvAppName, @NonNull TextView txvPkgName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgvAppIcon = imgvAppIcon;
    this.txvAppName = txvAppName;
    this.txvPkgName = txvPkgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only for layout params and the
    // explicit addView below attaches exactly once. Passing attachToParent as true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id = ViewIds.bottom_line;
    // id is set before each lookup, so when this block exits it holds the ID that failed. For
    // example, if the icon is absent, id already equals imgv_app_icon and the message names it.
    missingId: {
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.imgv_app_icon;
      ImageView imgvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvAppIcon == null) {
        break missingId;
      }

      id = ViewIds.txv_app_name;
      TextView txvAppName = ViewBindings.findChildViewById(rootView, id);
      if (txvAppName == null) {
        break missingId;
      }

      id = ViewIds.txv_pkg_name;
      TextView txvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (txvPkgName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemAppBinding((ConstraintLayout) rootView, bottomLine, imgvAppIcon, txvAppName,
          txvPkgName);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
