/*
 * Binds the web_page_error_view layout, a LinearLayout with an error icon, title, message and
 * action text. inflate creates the tree and passes its root to bind, which resolves the four
 * children by ID in that order and stops at the first that is missing. The binding keeps the
 * children in final fields, and getRoot returns the root.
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

public final class WebPageErrorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final RobotoTextView errorTitle;

  @NonNull
  public final RobotoTextView errorMessage;

  @NonNull
  public final RobotoTextView errorAction;

  public WebPageErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
      @NonNull RobotoTextView errorTitle, @NonNull RobotoTextView errorMessage,
      @NonNull RobotoTextView errorAction) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorAction = errorAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching it.
    // attachToParent true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.web_page_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup so that, after a break, it names the view that was not
    // found. For example, a missing error_action is reported only after the first three lookups
    // succeed.
    missingId: {
      id = ViewIds.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = ViewIds.error_title;
      RobotoTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = ViewIds.error_message;
      RobotoTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = ViewIds.error_action;
      RobotoTextView errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WebPageErrorViewBinding((LinearLayout) rootView, errorIcon, errorTitle,
          errorMessage, errorAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
