/*
 * Binds a React Native settings layout: a LinearLayout root with a RobotoButton, a
 * MaterialEditText and a SettingTwoLineItemView_ row. Both inflate overloads end in bind, which
 * checks the children in the order button, edit text, setting row. The first absent child stops
 * the search and is named in a NullPointerException. If two are missing, only the earlier one in
 * that order is reported.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_;

public final class LayoutMoreReactNativeSettingsActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton button;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final SettingTwoLineItemView_ settingItem;

  public LayoutMoreReactNativeSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton button, @NonNull MaterialEditText editText,
      @NonNull SettingTwoLineItemView_ settingItem) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.settingItem = settingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreReactNativeSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller must
    // add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreReactNativeSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutMoreReactNativeSettingsActivity, parent, false);
    // parent is declared nullable, but this branch dereferences it, so attachToParent may be true
    // only when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreReactNativeSettingsActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.reactNativeSettingsButton;
      RobotoButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.reactNativeSettingsEditText;
      MaterialEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.reactNativeSettingsItem;
      // The lookup is generic, so the found view is cast to SettingTwoLineItemView_ through the
      // variable's declared type. A view of another class under this ID fails with
      // ClassCastException, not with the missing-ID error.
      SettingTwoLineItemView_ settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      return new LayoutMoreReactNativeSettingsActivityBinding((LinearLayout) rootView, button,
          editText, settingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
