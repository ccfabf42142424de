/*
 * Binds the action-bar avatar layout, whose root is a FrameLayout holding an AvatarView, to typed
 * fields so callers can reach both views without repeated lookups.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.common.AvatarView;

public final class ChatSdkActionBarAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final FrameLayout frame;

  public ChatSdkActionBarAvatarBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatar,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkActionBarAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkActionBarAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_action_bar_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSdkActionBarAvatarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still naming the missing view,
    // which the lines after the block report.
    missingId: {
      id = ChatSdkViewIds.avatar_view;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root itself is the frame, so rootView and frame name the same object; a root that is
      // not a FrameLayout fails with ClassCastException.
      FrameLayout frame = (FrameLayout) rootView;

      return new ChatSdkActionBarAvatarBinding(frame, avatar, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
