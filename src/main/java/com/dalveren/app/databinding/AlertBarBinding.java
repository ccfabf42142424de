/*
 * Binds the alert_bar layout, whose FrameLayout root doubles as the container and holds a
 * RobotoTextView for the message. inflate creates the views and defers to bind, which needs only
 * the text view to be found by id. When that view is absent, bind throws a NullPointerException
 * naming alert_text.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class AlertBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RobotoTextView messageText;

  public AlertBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RobotoTextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below only when requested, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.alert_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // container is the root itself, not a separate child, so it needs no lookup and cannot
      // trigger the missing-view error; rootView and container reference the same object.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.alert_text;
      RobotoTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new AlertBarBinding((FrameLayout) rootView, container, messageText);
    }
    // alert_text is the only id that can reach this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
