/*
 * Binds a layout with a content container, an image and a time-and-status view, held under a root
 * that is kept as a plain View. inflateInto inflates the layout directly into the caller's parent
 * and then binds on that parent, so the parent serves as the root and the lookups search
 * everything it contains. bind finds content_container, local_image and time_and_status_view in
 * that order and throws naming the first one it cannot find, so all three fields are always set.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.chatroom.ChatContentContainer;
import com.dalveren.chat.sdk.ui.chatroom.view.ChatTimeAndStatusView;

public final class ChatSdkLocalLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ChatContentContainer contentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ChatTimeAndStatusView timeAndStatusView;

  public ChatSdkLocalLayoutBinding(@NonNull View rootView,
      @NonNull ChatContentContainer contentContainer, @NonNull ImageView imageView,
      @NonNull ChatTimeAndStatusView timeAndStatusView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
    this.timeAndStatusView = timeAndStatusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkLocalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.content_container;
      ChatContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.local_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.time_and_status_view;
      ChatTimeAndStatusView timeAndStatusView = ViewBindings.findChildViewById(rootView, id);
      if (timeAndStatusView == null) {
        break missingId;
      }

      // Construction happens only after all three checks pass, and the root cast to View cannot
      // fail.
      return new ChatSdkLocalLayoutBinding((View) rootView, contentContainer, imageView,
          timeAndStatusView);
    }
    // The id left from the last assignment before the break is the one reported. For example, a
    // missing time_and_status_view produces a message naming that id even though the first two
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkLocalLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent", because the binding has no root other
    // than this parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches immediately when parent is non-null, leaving parent holding the new
    // children before bind searches it.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_local_layout, parent);
    return bind(parent);
  }
}
