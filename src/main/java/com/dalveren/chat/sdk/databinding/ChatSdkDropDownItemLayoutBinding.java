/*
 * Binds the drop-down item layout's icon and label views. inflate attaches the layout's views to
 * the given parent and binds that parent, making it rootView. bind checks the icon first and the
 * label second, stopping at the first absent view.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkDropDownItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  public ChatSdkDropDownItemLayoutBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkDropDownItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ChatSdkViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Reached only when the icon was found, so if both views are missing the exception names
      // icon_image, never label_text.
      id = ChatSdkViewIds.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ChatSdkDropDownItemLayoutBinding(rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkDropDownItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before the inflater runs, because bind needs a container to search
    // after attachment.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately and returns nothing for a caller to place elsewhere, so each call adds
    // another copy of the item's views to parent.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_drop_down_item_layout, parent);
    return bind(parent);
  }
}
