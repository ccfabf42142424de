/*
 * Binds the views of chat_sdk_remote_layout to typed fields after they have been merged into a
 * caller's parent. inflate adds the layout's children straight into the given parent and passes
 * that parent to bind. bind looks up the title, content container and time-and-status view among
 * the parent's descendants. The parent itself becomes rootView, so the binding wraps a view the
 * caller already owns.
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
import com.dalveren.chat.sdk.ui.chatroom.ChatContentContainer;
import com.dalveren.chat.sdk.ui.chatroom.view.ChatTimeAndStatusView;

public final class ChatSdkRemoteLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ChatContentContainer contentContainer;

  @NonNull
  public final ChatTimeAndStatusView timeAndStatusView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments are positional and title comes second, before contentContainer, although the fields
   * are declared in another order, so callers must follow the parameter list.
   */
  public ChatSdkRemoteLayoutBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull ChatContentContainer contentContainer,
      @NonNull ChatTimeAndStatusView timeAndStatusView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.timeAndStatusView = timeAndStatusView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkRemoteLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the labelled block
    // the exception below names the first view that was not found. Lookups run as title,
    // contentContainer, timeAndStatusView and stop at the first miss.
    int id;
    missingId: {
      id = ChatSdkViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ChatSdkViewIds.contentContainer;
      ChatContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.timeAndStatusView;
      ChatTimeAndStatusView timeAndStatusView = ViewBindings.findChildViewById(rootView, id);
      if (timeAndStatusView == null) {
        break missingId;
      }

      return new ChatSdkRemoteLayoutBinding(rootView, title, contentContainer, timeAndStatusView);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkRemoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the inflated views to parent, which
    // is why bind is given parent and not the return value.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_remote_layout, parent);
    return bind(parent);
  }
}
