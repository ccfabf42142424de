/*
 * Binds a popup item layout with a RelativeLayout root, an icon view and two text views. Either
 * inflate overload ends in bind, which checks the children in the order icon, secondary text, main
 * text. It then returns a fully populated binding or throws, and callers reach the children
 * through the public final fields.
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
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.IconImageView_;

public final class FancyPopupItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconImageView_ popupItemIcon;

  @NonNull
  public final RobotoTextView popupItemSecondaryText;

  @NonNull
  public final RobotoTextView popupItemText;

  public FancyPopupItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IconImageView_ popupItemIcon, @NonNull RobotoTextView popupItemSecondaryText,
      @NonNull RobotoTextView popupItemText) {
    this.rootView = rootView;
    this.popupItemIcon = popupItemIcon;
    this.popupItemSecondaryText = popupItemSecondaryText;
    this.popupItemText = popupItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FancyPopupItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // For example, if the icon is found but the secondary text is not, the break happens at the
    // second check with id equal to ViewIds.popupItemSecondaryText, and the main text is never
    // looked up.
    missingId: {
      id = ViewIds.popupItemIcon;
      IconImageView_ popupItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupItemIcon == null) {
        break missingId;
      }

      id = ViewIds.popupItemSecondaryText;
      RobotoTextView popupItemSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (popupItemSecondaryText == null) {
        break missingId;
      }

      id = ViewIds.popupItemText;
      RobotoTextView popupItemText = ViewBindings.findChildViewById(rootView, id);
      if (popupItemText == null) {
        break missingId;
      }

      // All three children were found here; the root must be a RelativeLayout or the cast throws.
      return new FancyPopupItemLayoutBinding((RelativeLayout) rootView, popupItemIcon,
          popupItemSecondaryText, popupItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, not the raw numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FancyPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FancyPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, so
    // bind receives the right view. Attaching is done by hand afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.fancyPopupItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
