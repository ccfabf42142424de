/*
 * Binds the drop-down layout, a LinearLayout root with one LinearLayout content container, to
 * typed fields; both inflate overloads end in bind, which throws naming the container's id if it
 * is absent.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkActionDropDownLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dropdownContent;

  public ChatSdkActionDropDownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropdownContent) {
    this.rootView = rootView;
    this.dropdownContent = dropdownContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkActionDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkActionDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so it needs a non-null parent.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_action_drop_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSdkActionDropDownLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ChatSdkViewIds.dropdown_content;
      // Searches descendants only, so the root cannot stand in for the container even though both
      // are LinearLayouts.
      LinearLayout dropdownContent = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContent == null) {
        break missingId;
      }

      // The root is cast, not checked; a root that is not a LinearLayout raises
      // ClassCastException.
      return new ChatSdkActionDropDownLayoutBinding((LinearLayout) rootView, dropdownContent);
    }
    // Reached only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
