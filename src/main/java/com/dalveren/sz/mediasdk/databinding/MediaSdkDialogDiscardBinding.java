/*
 * Binds the mediaSdkDialogDiscard layout, whose root is a LinearLayout with three RobotoTextView
 * children. inflate builds the tree from LayoutRes.mediaSdkDialogDiscard and calls bind. bind
 * looks up each child by a ViewIds constant and returns a binding only if all three exist.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkDialogDiscardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView confirmText;

  @NonNull
  public final RobotoTextView cancelText;

  @NonNull
  public final RobotoTextView titleText;

  public MediaSdkDialogDiscardBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView confirmText, @NonNull RobotoTextView cancelText,
      @NonNull RobotoTextView titleText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Three lookups run in order; a null at any step skips the rest and jumps to the exception
   * below, carrying that step's ID.
   */
  @NonNull
  public static MediaSdkDialogDiscardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the missing view's ID.
    int id;
    missingId: {
      id = ViewIds.cancelText;
      RobotoTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      RobotoTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root passes the child checks and then throws
      // ClassCastException here.
      return new MediaSdkDialogDiscardBinding((LinearLayout) rootView, confirmText, cancelText,
          titleText);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the message; it is
    // computed only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaSdkDialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the call returns the layout root itself; parent, if non-null,
    // contributes only layout params.
    View root = inflater.inflate(LayoutRes.mediaSdkDialogDiscard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkDialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
