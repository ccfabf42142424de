/*
 * Holds typed references to a city selection list item's selection icon and city name label. It
 * inflates that layout with no parent and unattached, going through inflateWithComponent with the
 * default component. The implementation supplies both views from its bindings array.
 */
package com.dalveren.apc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.widget.MitraTextView;

public abstract class LibUiItemCitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final MitraTextView cityName;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * The argument order is selectedIcon then cityName, matching slots 1 and 2 cast in the
   * implementation's constructor.
   */
  public LibUiItemCitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectedIcon, MitraTextView cityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedIcon = selectedIcon;
    this.cityName = cityName;
  }

  @NonNull
  public static LibUiItemCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibUiItemCitySelectionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // attachToParent is false and there is no parent, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, UiLayouts.lib_ui_item_city_selection, null,
        false, component);
  }
}
