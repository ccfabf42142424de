/*
 * Binds a layout whose root is itself a ChatSearchNavigationView, so the binding holds only that
 * root and makes no child lookups. inflate creates the view detached, optionally adds it to
 * parent, and bind casts it.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ui.common.ChatSearchNavigationView;

public final class ChatSdkChatSearchNavigationViewStubBinding implements ViewBinding {
  @NonNull
  public final ChatSearchNavigationView rootView;

  public ChatSdkChatSearchNavigationViewStubBinding(@NonNull ChatSearchNavigationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChatSearchNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkChatSearchNavigationViewStubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkChatSearchNavigationViewStubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params, while
    // attachToParent alone decides whether it is added.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_chat_search_navigation_view_stub,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSdkChatSearchNavigationViewStubBinding bind(@NonNull View rootView) {
    // Reached only when the argument is null despite @NonNull; a non-null root of another type
    // fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatSdkChatSearchNavigationViewStubBinding((ChatSearchNavigationView) rootView);
  }
}
