/*
 * Binds chat_sdk_text_sub_item_layout, whose single required child is an AppCompatTextView with
 * the text ID, after merging it into a caller's parent. inflate attaches the layout to parent, and
 * bind searches parent and keeps it as rootView. It uses the same text ID as the item layout
 * binding, so both bind a view by that ID.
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

public final class ChatSdkTextSubItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * The binding keeps the caller's parent as rootView, so getRoot returns the container the sub
   * item was merged into.
   */
  public ChatSdkTextSubItemLayoutBinding(@NonNull View rootView,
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
  public static ChatSdkTextSubItemLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup, a break always reports the text ID's resource name in the exception.
    int id;
    missingId: {
      id = ChatSdkViewIds.text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ChatSdkTextSubItemLayoutBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkTextSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because the layout must be inflated into it and the binding keeps
    // it as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent when parent is non-null, which is why
    // bind searches parent afterwards.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_text_sub_item_layout, parent);
    return bind(parent);
  }
}
