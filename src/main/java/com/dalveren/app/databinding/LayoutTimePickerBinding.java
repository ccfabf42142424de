/*
 * Binds a layout whose root is itself a TimePicker. There are no child lookups, and the same root
 * is exposed twice, as rootView and as startPicker.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.app.LayoutIds;

public final class LayoutTimePickerBinding implements ViewBinding {
  @NonNull
  public final TimePicker rootView;

  /**
   * Always the same object as rootView, because bind passes one view for both constructor
   * arguments.
   */
  @NonNull
  public final TimePicker startPicker;

  public LayoutTimePickerBinding(@NonNull TimePicker rootView, @NonNull TimePicker startPicker) {
    this.rootView = rootView;
    this.startPicker = startPicker;
  }

  @Override
  @NonNull
  public TimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutTimePicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and produce a binding holding nulls.
    // With it, a null fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TimePicker startPicker = (TimePicker) rootView;

    return new LayoutTimePickerBinding(startPicker, startPicker);
  }
}
