/*
 * Binds a layout made of a single text view. bind casts the root and passes it as both rootView
 * and headerText, so the two fields are the same object.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;

public final class ViewNotificationSubTabHeaderBinding implements ViewBinding {
  @NonNull
  public final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView headerText;

  public ViewNotificationSubTabHeaderBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSubTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationSubTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added here rather than by
    // the inflater.
    View root = inflater.inflate(LayoutIds.view_notification_sub_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSubTabHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a RobotoTextView fails
    // at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RobotoTextView headerText = (RobotoTextView) rootView;
    return new ViewNotificationSubTabHeaderBinding(headerText, headerText);
  }
}
