/*
 * Wraps one inflated settings row and gives typed, non-null access to its divider, icon, title and
 * subtitle views. Callers either pass an already inflated view to bind, or call inflateInto, which
 * inflates the row straight into a parent and then binds against that parent. bind looks up each
 * child id in a fixed order and stops at the first one that is absent, so a constructed binding
 * always holds all four views.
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

public final class AverSettingWithSelectionItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RobotoTextView subtitleText;

  @NonNull
  public final View rootView;

  @NonNull
  public final RobotoTextView titleText;

  public AverSettingWithSelectionItemLayoutBinding(@NonNull View rootView,
      @NonNull View bottomDivider, @NonNull ImageView icon, @NonNull RobotoTextView titleText,
      @NonNull RobotoTextView subtitleText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AverSettingWithSelectionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its id and jump past the return to the
    // shared throw below; a pass where every lookup succeeds never leaves the block that way.
    missingId: {
      View bottomDivider = ViewBindings.findChildViewById(rootView, ViewIds.setting_bottom_divider);
      if (bottomDivider == null) {
        id = ViewIds.setting_bottom_divider;
        break missingId;
      }
      ImageView icon = ViewBindings.findChildViewById(rootView, ViewIds.setting_icon);
      if (icon == null) {
        id = ViewIds.setting_icon;
        break missingId;
      }
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, ViewIds.setting_title);
      if (titleText == null) {
        id = ViewIds.setting_title;
        break missingId;
      }
      RobotoTextView subtitleText = ViewBindings.findChildViewById(rootView, ViewIds.setting_subtitle);
      if (subtitleText == null) {
        id = ViewIds.setting_subtitle;
        break missingId;
      }
      return new AverSettingWithSelectionItemLayoutBinding(rootView, bottomDivider, icon,
          titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AverSettingWithSelectionItemLayoutBinding inflateInto(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup bindingRootVg) {
    if (bindingRootVg == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views to bindingRootVg,
    // so the lookups in bind run against the parent rather than a separate root.
    layoutInflater.inflate(LayoutIds.aver_setting_with_selection_item_layout, bindingRootVg);
    return bind(bindingRootVg);
  }
}
