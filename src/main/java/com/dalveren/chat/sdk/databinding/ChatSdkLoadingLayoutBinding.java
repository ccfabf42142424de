/*
 * Exposes the loading layout's message text and progress wheel as typed fields on a FrameLayout
 * root. Both inflate overloads build the view without attaching it, add it to the given parent
 * only when attachToParent is true, and then pass it to bind. bind looks up text_view and then
 * progress_wheel, throwing on the first one absent, and casts the root to FrameLayout.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ProgressWheel progressWheel;

  public ChatSdkLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.textView = textView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkLoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Reaching this line means both views were found. A root that is not a FrameLayout still
      // fails here, with a ClassCastException instead of the missing-view message.
      return new ChatSdkLoadingLayoutBinding((FrameLayout) rootView, textView, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false gives the root layout params from the
    // parent without adding it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
