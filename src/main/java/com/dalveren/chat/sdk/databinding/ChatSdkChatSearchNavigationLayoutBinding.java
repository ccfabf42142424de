/*
 * Wraps the search navigation bar in a typed binding: a LinearLayout root holding previous and
 * next buttons and a count label. Both inflate overloads inflate the root detached, add it to
 * parent only when asked, and then hand it to bind. bind resolves the two buttons and the label by
 * id, throwing with the name of the first missing id, and reuses the root itself as
 * navigationContainer.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkChatSearchNavigationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Same object as rootView; no separate child view backs it.
   */
  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  public ChatSdkChatSearchNavigationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
      @NonNull LinearLayout navigationContainer, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.countText = countText;
    this.navigationContainer = navigationContainer;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkChatSearchNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Passing
   * parent with false only lets the inflater derive layout params from it without attaching.
   */
  @NonNull
  public static ChatSdkChatSearchNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_chat_search_navigation_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSdkChatSearchNavigationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ChatSdkViewIds.previous_button;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ChatSdkViewIds.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs after both
      // button lookups, so a missing button is reported first.
      LinearLayout navigationContainer = (LinearLayout) rootView;

      id = ChatSdkViewIds.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ChatSdkChatSearchNavigationLayoutBinding((LinearLayout) rootView, previousButton,
          nextButton, navigationContainer, countText);
    }
    // For instance, with both buttons present but count_text absent, id holds count_text's id here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
