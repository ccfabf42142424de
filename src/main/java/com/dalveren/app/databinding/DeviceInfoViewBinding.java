/*
 * Binds the device-info screen to typed fields: a ScrollView holding eight
 * AverSettingWithSelectionItemView rows and one RobotoTextView. inflate builds the tree from
 * LayoutIds.device_info_view and passes the root to bind. bind must find all nine children by id
 * before it constructs the holder. The first child it cannot find aborts with a
 * NullPointerException naming its resource, and each field is set once.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.setting.cell.AverSettingWithSelectionItemView;

public final class DeviceInfoViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RobotoTextView infoText;

  @NonNull
  public final AverSettingWithSelectionItemView settingItem1;

  @NonNull
  public final AverSettingWithSelectionItemView settingItem2;

  @NonNull
  public final AverSettingWithSelectionItemView settingItem3;

  @NonNull
  public final AverSettingWithSelectionItemView settingItem4;

  @NonNull
  public final AverSettingWithSelectionItemView settingItem5;

  @NonNull
  public final AverSettingWithSelectionItemView settingItem6;

  @NonNull
  public final AverSettingWithSelectionItemView settingItem7;

  @NonNull
  public final AverSettingWithSelectionItemView settingItem8;

  /**
   * Parameter order follows the lookup order in bind, with infoText between the sixth and seventh
   * items, not the field declaration order. Eight arguments share one type, so a reordered call
   * still compiles but wires rows to the wrong fields.
   */
  public DeviceInfoViewBinding(@NonNull ScrollView rootView,
      @NonNull AverSettingWithSelectionItemView settingItem1,
      @NonNull AverSettingWithSelectionItemView settingItem2,
      @NonNull AverSettingWithSelectionItemView settingItem3,
      @NonNull AverSettingWithSelectionItemView settingItem4,
      @NonNull AverSettingWithSelectionItemView settingItem5,
      @NonNull AverSettingWithSelectionItemView settingItem6,
      @NonNull RobotoTextView infoText,
      @NonNull AverSettingWithSelectionItemView settingItem7,
      @NonNull AverSettingWithSelectionItemView settingItem8) {
    this.rootView = rootView;
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.infoText = infoText;
    this.settingItem7 = settingItem7;
    this.settingItem8 = settingItem8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to resolve against and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent build the root's layout
    // params while bind still gets the ScrollView itself. Attaching later through addView requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.device_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing child.
    // For example, if device_setting_item_3 is absent, items 1 and 2 are found, id equals
    // ViewIds.device_setting_item_3, and nothing after it is searched.
    missingId: {
      id = ViewIds.device_setting_item_1;
      AverSettingWithSelectionItemView settingItem1 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem1 == null) {
        break missingId;
      }

      id = ViewIds.device_setting_item_2;
      AverSettingWithSelectionItemView settingItem2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem2 == null) {
        break missingId;
      }

      id = ViewIds.device_setting_item_3;
      AverSettingWithSelectionItemView settingItem3 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem3 == null) {
        break missingId;
      }

      id = ViewIds.device_setting_item_4;
      AverSettingWithSelectionItemView settingItem4 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem4 == null) {
        break missingId;
      }

      id = ViewIds.device_setting_item_5;
      AverSettingWithSelectionItemView settingItem5 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem5 == null) {
        break missingId;
      }

      id = ViewIds.device_setting_item_6;
      AverSettingWithSelectionItemView settingItem6 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem6 == null) {
        break missingId;
      }

      id = ViewIds.device_info_text;
      RobotoTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.device_setting_item_7;
      AverSettingWithSelectionItemView settingItem7 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem7 == null) {
        break missingId;
      }

      id = ViewIds.device_setting_item_8;
      AverSettingWithSelectionItemView settingItem8 = ViewBindings.findChildViewById(rootView, id);
      if (settingItem8 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's root to be a
      // ScrollView.
      return new DeviceInfoViewBinding((ScrollView) rootView, settingItem1, settingItem2,
          settingItem3, settingItem4, settingItem5, settingItem6, infoText, settingItem7,
          settingItem8);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
