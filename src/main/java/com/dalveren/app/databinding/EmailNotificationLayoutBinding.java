/*
 * Binds the email-notification settings screen to typed final fields: a ScrollView with a section
 * LinearLayout and five SettingTwoLineItemView_ rows. inflate expands
 * LayoutIds.email_notification_layout and hands the root to bind. bind must find all six children
 * by id, in a fixed order, before it builds the holder. A missing child aborts with a
 * NullPointerException naming it.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_;

public final class EmailNotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SettingTwoLineItemView_ settingItem1;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final SettingTwoLineItemView_ settingItem2;

  @NonNull
  public final SettingTwoLineItemView_ settingItem3;

  @NonNull
  public final SettingTwoLineItemView_ settingItem4;

  @NonNull
  public final SettingTwoLineItemView_ settingItem5;

  /**
   * Parameters follow the lookup order, with sectionLayout between the first and second items. The
   * five rows share a type, so swapped arguments still compile but land in the wrong fields.
   */
  public EmailNotificationLayoutBinding(@NonNull ScrollView rootView,
      @NonNull SettingTwoLineItemView_ settingItem1, @NonNull LinearLayout sectionLayout,
      @NonNull SettingTwoLineItemView_ settingItem2, @NonNull SettingTwoLineItemView_ settingItem3,
      @NonNull SettingTwoLineItemView_ settingItem4,
      @NonNull SettingTwoLineItemView_ settingItem5) {
    this.rootView = rootView;
    this.settingItem1 = settingItem1;
    this.sectionLayout = sectionLayout;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the ScrollView itself while any parent supplies
    // layout params; a true flag needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.email_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // Lookups run setting_item_1, then section_layout, then items 2 to 5. If section_layout were
    // missing, id would hold ViewIds.section_layout after the break and items 2 to 5 would not be
    // searched.
    missingId: {
      id = ViewIds.setting_item_1;
      SettingTwoLineItemView_ settingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem1 == null) {
        break missingId;
      }

      id = ViewIds.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = ViewIds.setting_item_2;
      SettingTwoLineItemView_ settingItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem2 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_3;
      SettingTwoLineItemView_ settingItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem3 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_4;
      SettingTwoLineItemView_ settingItem4 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem4 == null) {
        break missingId;
      }

      id = ViewIds.setting_item_5;
      SettingTwoLineItemView_ settingItem5 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem5 == null) {
        break missingId;
      }

      // Reached only after all six children are found; the cast requires the root to be a
      // ScrollView.
      return new EmailNotificationLayoutBinding((ScrollView) rootView, settingItem1, sectionLayout,
          settingItem2, settingItem3, settingItem4, settingItem5);
    }
    // The thrown message is the fixed prefix joined with the resolved resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
