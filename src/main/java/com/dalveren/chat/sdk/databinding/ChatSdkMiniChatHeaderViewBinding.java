/*
 * Binds the mini chat header layout's four text views on a ConstraintLayout root. Both inflate
 * overloads create the root detached, optionally add it to the given parent, and then call bind.
 * bind checks first_text, second_text, third_text and fourth_text in that order, throws naming the
 * first one it cannot find, and casts the root to ConstraintLayout, so a returned binding always
 * has all four views.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkMiniChatHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  public ChatSdkMiniChatHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkMiniChatHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all four views have been found.
      return new ChatSdkMiniChatHeaderViewBinding((ConstraintLayout) rootView, firstText,
          secondText, thirdText, fourthText);
    }
    // The message names the missing resource, not the field, so a failure points at the id
    // expected in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkMiniChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent and leaves it unattached, so the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkMiniChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given, so the inflater only uses parent to
    // build matching layout params. The actual add happens just below.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_mini_chat_header_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
