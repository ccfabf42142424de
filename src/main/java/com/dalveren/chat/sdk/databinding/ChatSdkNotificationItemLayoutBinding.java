/*
 * Binds the notification item layout's single text view. inflateInto inflates the layout straight
 * into the caller's parent and binds on that parent, so getRoot returns the parent. bind throws a
 * NullPointerException naming text_view when that view is absent.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkNotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView textView;

  public ChatSdkNotificationItemLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkNotificationItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child when it is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ChatSdkNotificationItemLayoutBinding((View) rootView, textView);
    }
    // With only one lookup, the id reaching this line is always text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkNotificationItemLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", since the binding uses the parent as its
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate call attach the layout immediately, before bind
    // searches the parent.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_notification_item_layout, parent);
    return bind(parent);
  }
}
