/*
 * Binds the webview_error_tab layout, a RelativeLayout with a button and a text. bind finds both
 * children by ID and returns a binding, or throws naming the first missing ID. getRoot returns the
 * root.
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
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class WebViewErrorTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton error_button;

  @NonNull
  public final RobotoTextView error_text;

  public WebViewErrorTabBinding(@NonNull RelativeLayout rootView, @NonNull RobotoButton error_button,
      @NonNull RobotoTextView error_text) {
    this.rootView = rootView;
    this.error_button = error_button;
    this.error_text = error_text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewErrorTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewErrorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.webview_error_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewErrorTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id; breaking out skips the return and reaches the error
    // that names that ID.
    missingId: {
      id = ViewIds.error_button;
      RobotoButton error_button = ViewBindings.findChildViewById(rootView, id);
      if (error_button == null) {
        break missingId;
      }

      // error_text is found under the txt_empty_desc ID rather than an ID named after the field,
      // so the layout must carry a view with that ID beneath the root.
      id = ViewIds.txt_empty_desc;
      RobotoTextView error_text = ViewBindings.findChildViewById(rootView, id);
      if (error_text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new WebViewErrorTabBinding((RelativeLayout) rootView, error_button, error_text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
