/*
 * Binds the setting-with-selection item layout, whose root is held as a plain View, to a divider,
 * an icon, a title and a subtitle. No overload returns a detached root: inflateInto inflates the
 * layout into the given group and then binds that group, so the group itself becomes the root.
 * bind checks the four children in order and throws, naming the first id it cannot find.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class SettingWithSelectionItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RobotoTextView title;

  @NonNull
  public final RobotoTextView subtitle;

  public SettingWithSelectionItemLayoutBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull RobotoTextView title, @NonNull RobotoTextView subtitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWithSelectionItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.selection_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.selection_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.selection_title;
      RobotoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.selection_subtitle;
      RobotoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The View cast accepts any root type, so unlike the other bindings no particular layout
      // class is required of the root.
      return new SettingWithSelectionItemLayoutBinding((View) rootView, divider, icon, title,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingWithSelectionItemLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup group) {
    // Rejects a null group before inflation, giving a NullPointerException whose message is
    // parent.
    if (group == null)
      throw new NullPointerException("parent");
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to group, so
    // bind then searches the children of group, which now include them.
    inflater.inflate(LayoutIds.setting_with_selection_item_layout, group);
    return bind(group);
  }
}
