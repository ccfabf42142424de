/*
 * Holds typed references to the four child views of the turn-on-notification item layout and
 * builds them from an inflated view tree. inflate inflates the layout into the given parent and
 * hands the parent to bind. bind looks up each child by id and either returns a filled binding or
 * throws, naming the first id it could not find.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkTurnOnNotiItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView statusView;

  public ChatSdkTurnOnNotiItemLayoutBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull TextView timeView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.timeView = timeView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the children up in a fixed order: title, icon, time, status. The labeled block is left
   * at the first null while id still holds that view's id, so the exception names exactly the
   * first missing view. For example, a tree lacking both icon_view and status_view reports
   * icon_view.
   */
  @NonNull
  public static ChatSdkTurnOnNotiItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ChatSdkViewIds.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ChatSdkViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = ChatSdkViewIds.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }
      id = ChatSdkViewIds.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      return new ChatSdkTurnOnNotiItemLayoutBinding(rootView, titleView, iconView, timeView,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkTurnOnNotiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent itself becomes the
    // binding's root and is the tree that bind searches.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_turn_on_noti_item_layout, parent);
    return bind(parent);
  }
}
