/*
 * Wraps a layout whose root is itself a single TextView, so the binding's root and its text view
 * are the same object.
 */
package com.dalveren.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.kyc.LayoutIds;

public final class LocationCustomInfoWindowBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LocationCustomInfoWindowBinding(@NonNull TextView rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attaching is done separately
    // below.
    View root = inflater.inflate(LayoutIds.location_custom_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCustomInfoWindowBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and produce a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is cast directly, so binding any view that is not a
    // TextView throws ClassCastException.
    TextView infoText = (TextView) rootView;

    return new LocationCustomInfoWindowBinding((TextView) rootView, infoText);
  }
}
