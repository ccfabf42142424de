/*
 * Gives typed access to an error layout whose FrameLayout root holds an image button, a button and
 * a text view. Both inflate overloads inflate the layout resource and hand its root to bind. bind
 * finds each child by id and fails fast if one is missing, so a returned binding always has all
 * four final fields set.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton errorImageButton;

  @NonNull
  public final RobotoButton errorButton;

  @NonNull
  public final RobotoTextView errorText;

  public ErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageButton errorImageButton,
      @NonNull RobotoButton errorButton, @NonNull RobotoTextView errorText) {
    this.rootView = rootView;
    this.errorImageButton = errorImageButton;
    this.errorButton = errorButton;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Lookups run in field order. On the first null the break leaves id holding that child's id,
    // and the code after the block turns it into an error.
    missingId: {
      id = ViewIds.errorImageButton;
      ImageButton errorImageButton = ViewBindings.findChildViewById(rootView, id);
      if (errorImageButton == null) {
        break missingId;
      }

      id = ViewIds.errorButton;
      RobotoButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      RobotoTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new ErrorLayoutBinding((FrameLayout) rootView, errorImageButton, errorButton, errorText);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // call still returns the layout's own root. The manual addView below means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.errorLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
