/*
 * Gives typed, final references to the root RelativeLayout and six child views of the
 * mediaSdkCommonPopupwindow layout, so a popup can read and update them without repeated lookups.
 * Both inflate overloads build the tree from LayoutRes.mediaSdkCommonPopupwindow and pass it to
 * bind. bind resolves every child by a ViewIds constant and either returns a fully populated
 * binding or throws. Each inflate or bind call produces an independent object tied to one view
 * tree.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkCommonPopupwindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView saveText;

  @NonNull
  public final RobotoTextView cancelText;

  @NonNull
  public final RobotoTextView descriptionText;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that guarantees each one
   * was found under the same root.
   */
  public MediaSdkCommonPopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView saveText,
      @NonNull RobotoTextView cancelText, @NonNull RobotoTextView descriptionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.saveText = saveText;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first child that is absent, so only that ID is
   * reported even when later ones are also missing. A root that is not a RelativeLayout passes
   * every lookup and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static MediaSdkCommonPopupwindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    missingId: {
      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.cancelText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentText;
      RobotoTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = ViewIds.confirmText;
      RobotoTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      RobotoTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new MediaSdkCommonPopupwindowBinding((RelativeLayout) rootView, contentLayout, divider,
          titleText, saveText, cancelText, descriptionText);
    }
    // Reached only by a break; getResourceName turns the failed ID into its package:type/entry
    // form, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkCommonPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, but it returns the
    // layout's own root instead of parent, which is the view bind must receive.
    View root = inflater.inflate(LayoutRes.mediaSdkCommonPopupwindow, parent, false);
    // Attaching by hand keeps that return value; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkCommonPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
