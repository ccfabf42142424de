/*
 * Binds the chat_popup_menu_item_layout views, an ImageView icon and an AppCompatTextView title,
 * using the given parent as the root. Unlike the other bindings here, inflate always adds the
 * layout's views straight into a required parent and then binds that parent. As a result, rootView
 * is the caller's ViewGroup. bind looks up both children by id and throws, naming the first one it
 * cannot find.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class ChatPopupMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  public ChatPopupMenuItemLayoutBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopupMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time; a null parent fails at once
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children are searched inside parent
    // itself.
    inflater.inflate(ChatLayouts.chat_popup_menu_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatPopupMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is looked up first, so if both views are missing the exception names
      // menu_item_icon.
      id = ChatIds.menu_item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ChatIds.menu_item_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to View accepts any parent type, since nothing here requires a particular root
      // class.
      return new ChatPopupMenuItemLayoutBinding((View) rootView, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
