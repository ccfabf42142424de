/*
 * Binds a layout whose root is itself the only bound view. bind casts the root to
 * AppCompatTextView and stores it as both rootView and button, so the two fields always refer to
 * the same object.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.app.LayoutIds;

public final class ViewContextualizeForbiddenButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView button;

  public ViewContextualizeForbiddenButtonBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContextualizeForbiddenButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContextualizeForbiddenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added by hand here
    // rather than by the inflater.
    View root = inflater.inflate(LayoutIds.view_contextualize_forbidden_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContextualizeForbiddenButtonBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message rootView instead of at the cast.
    // A root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView button = (AppCompatTextView) rootView;
    return new ViewContextualizeForbiddenButtonBinding((AppCompatTextView) rootView, button);
  }
}
