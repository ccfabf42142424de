/*
 * Wraps chat_sdk_shortcut_tag, whose root is itself a single AppCompatTextView, so there are no
 * child views to look up. inflate creates the view, adds it to a parent only on request, and bind
 * casts it.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;

public final class ChatSdkShortcutTagBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ChatSdkShortcutTagBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkShortcutTagBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException naming rootView before the
    // cast. A non-null view of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatSdkShortcutTagBinding((AppCompatTextView) rootView);
  }

  @NonNull
  public static ChatSdkShortcutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkShortcutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the text view layout params from parent without
    // attaching it; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_shortcut_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
