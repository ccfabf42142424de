/*
 * Wraps the load-more layout, a FrameLayout holding one progress wheel, so the wheel is reachable
 * as a field. Either inflate overload creates the root detached, optionally adds it to a parent,
 * and hands it to bind. bind casts the root to FrameLayout and throws if the wheel is missing.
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

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressWheel progressWheel;

  public ChatSdkLoadMoreLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child when it is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.load_more_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a FrameLayout, so
      // only roots of that type can be bound.
      return new ChatSdkLoadMoreLayoutBinding((FrameLayout) rootView, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that
    // match the parent's type without adding the view. Adding happens below, and only on request.
    // If attachToParent is true and parent is null, the call fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
