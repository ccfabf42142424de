/*
 * Binds chat_sdk_text_item_layout, whose single required child is an AppCompatTextView with the
 * text ID, after merging it into a caller's parent. inflate attaches the layout to parent, and
 * bind searches parent, which also becomes rootView.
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

public final class ChatSdkTextItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Only rootView and the one text view are kept, so getRoot returns the parent passed to inflate,
   * not a view created by it.
   */
  public ChatSdkTextItemLayoutBinding(@NonNull View rootView,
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
  public static ChatSdkTextItemLayoutBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when it fails the message always carries the resource name of
    // the text ID.
    int id;
    missingId: {
      id = ChatSdkViewIds.text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ChatSdkTextItemLayoutBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the layout is inflated into it and the binding keeps it as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the views, so bind is called on
    // parent rather than on a returned root.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_text_item_layout, parent);
    return bind(parent);
  }
}
