/*
 * Binds an option row's icon, divider and label on a RelativeLayout root. Both inflate overloads
 * build the row without attaching it, add it to the parent only when attachToParent is true, and
 * pass it to bind. bind resolves option_icon, divider and text_view in that order, throws naming
 * the first one missing, and casts the root to RelativeLayout.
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

public final class ChatSdkOptionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  /**
   * The label is bound through the text_view id, which the loading and notification layouts also
   * use, so it is found by that id and not by an id named after the field.
   */
  @NonNull
  public final AppCompatTextView labelView;

  public ChatSdkOptionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull View divider, @NonNull AppCompatTextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.divider = divider;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ChatSdkViewIds.option_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ChatSdkViewIds.text_view;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws a ClassCastException otherwise, even
      // after all three views were found.
      return new ChatSdkOptionItemBinding((RelativeLayout) rootView, iconView, divider, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the row comes back unattached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that parent only shapes the layout params. The row is added
    // below on request, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
