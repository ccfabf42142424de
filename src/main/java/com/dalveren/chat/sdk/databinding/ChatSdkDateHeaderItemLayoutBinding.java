/*
 * Binds the date header item layout's single text view. inflate adds the layout's views into the
 * given parent and binds that parent, so rootView is the caller's parent. bind fails with the
 * missing id's resource name when date_text is absent.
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

public final class ChatSdkDateHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView dateText;

  public ChatSdkDateHeaderItemLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkDateHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ChatSdkViewIds.date_text;
      // Searches only below rootView: a root that is itself the date_text view is not a ViewGroup,
      // so the lookup returns null and the exception is thrown.
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new ChatSdkDateHeaderItemLayoutBinding(rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkDateHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned parent is ignored, because bind needs only parent to search.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_date_header_item_layout, parent);
    return bind(parent);
  }
}
