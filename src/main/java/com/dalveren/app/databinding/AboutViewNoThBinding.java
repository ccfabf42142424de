/*
 * Binds the about_view_no_th layout the same way as the other bindings here. inflate builds the
 * tree without attaching it and optionally adds it to the parent. bind then resolves four required
 * children by id and fails with the resource name of the first one missing.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class AboutViewNoThBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView headerText;

  @NonNull
  public final LinearLayout headerTextContainer;

  /**
   * Typed as RobotoTextView, so only text-view calls apply to it.
   */
  @NonNull
  public final RobotoTextView iconImage;

  @NonNull
  public final ImageView logoImage;

  public AboutViewNoThBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView headerText, @NonNull LinearLayout headerTextContainer,
      @NonNull RobotoTextView iconImage, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerTextContainer = headerTextContainer;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutViewNoThBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break carries the first missing id. The order is
    // headerText, headerTextContainer, iconImage, logoImage.
    missingId: {
      id = ViewIds.headerText;
      RobotoTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.headerTextContainer;
      LinearLayout headerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerTextContainer == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      RobotoTextView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new AboutViewNoThBinding((ConstraintLayout) rootView, headerText, headerTextContainer,
          iconImage, logoImage);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AboutViewNoThBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutViewNoThBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so bind always gets the layout root rather than the parent.
    // A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(LayoutIds.about_view_no_th, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
