/*
 * Gives typed access to the mini chat view's container, header view and separator. inflateInto
 * inflates the layout straight into the parent supplied by the caller and then binds on that
 * parent, so the parent is the root returned by getRoot. bind searches for mini_chat_container,
 * header_view and separator in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.chatroom.minichat.MiniChatHeaderView;

public final class ChatSdkMiniChatViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MiniChatHeaderView headerView;

  @NonNull
  public final View separator;

  public ChatSdkMiniChatViewBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull MiniChatHeaderView headerView, @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkMiniChatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.mini_chat_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ChatSdkViewIds.header_view;
      MiniChatHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.separator;
      // The separator is typed as a plain View, so any view type carrying this id satisfies the
      // lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Building happens only when all three views exist. The root is kept as a plain View, so
      // this cast cannot fail.
      return new ChatSdkMiniChatViewBinding((View) rootView, container, headerView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkMiniChatViewBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check stops with the message "parent" before inflation, because the binding has
    // no root other than this parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches at once, so bind on parent can
    // then reach the new children.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_mini_chat_view, parent);
    return bind(parent);
  }
}
