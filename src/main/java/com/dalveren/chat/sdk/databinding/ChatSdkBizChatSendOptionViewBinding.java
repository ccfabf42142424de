/*
 * Binds the send-option view, a ScrollView root wrapping one GGridView, to typed fields; inflate
 * produces the view and bind resolves the grid, failing with the grid's resource name if it is not
 * found.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.common.grid.GGridView;

public final class ChatSdkBizChatSendOptionViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final GGridView gridView;

  public ChatSdkBizChatSendOptionViewBinding(@NonNull ScrollView rootView,
      @NonNull GGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkBizChatSendOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkBizChatSendOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the explicit addView below attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_biz_chat_send_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSdkBizChatSendOptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ChatSdkViewIds.send_option_grid;
      // Search covers the ScrollView's descendants; a view with this id but of another class fails
      // the cast to GGridView.
      GGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The root must be the ScrollView itself, otherwise the cast throws ClassCastException.
      return new ChatSdkBizChatSendOptionViewBinding((ScrollView) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
