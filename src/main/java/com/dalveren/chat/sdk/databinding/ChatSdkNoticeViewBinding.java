/*
 * Binds the notice layout's icon and message text on a RelativeLayout root. Both inflate overloads
 * create the root without attaching it, add it to the parent when attachToParent is true, and then
 * call bind. bind finds notice_icon and then notice_message, throwing on the first one it cannot
 * find, and casts the root to RelativeLayout.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkNoticeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final ImageView noticeCross;

  public ChatSdkNoticeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull AppCompatTextView messageView, @NonNull ImageView noticeCross) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.noticeCross = noticeCross;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkNoticeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.notice_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.notice_message;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.notice_cross;
      ImageView noticeCross = ViewBindings.findChildViewById(rootView, id);
      if (noticeCross == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, even when all
      // children were found.
      return new ChatSdkNoticeViewBinding((RelativeLayout) rootView, iconView, messageView, noticeCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params from the parent
    // without adding it. An attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
