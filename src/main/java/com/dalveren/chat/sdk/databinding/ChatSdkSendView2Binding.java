/*
 * Exposes the views of chat_sdk_send_view2, whose root is a ConstraintLayout, as typed fields.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, and
 * passes the new root to bind. bind finds the edit text, linear layout, two icon views and send
 * button beneath that root. The root is stored twice, as rootView and contentLayout, so both
 * fields refer to the same object.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.common.IconImageView;
import com.dalveren.chat.sdk.ui.common.send.TagEditText;

public final class ChatSdkSendView2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TagEditText editText;

  @NonNull
  public final IconImageView iconView;

  @NonNull
  public final IconImageView iconView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Parameter order differs from field order, and rootView and contentLayout are separate
   * parameters even though bind passes the same view for both.
   */
  public ChatSdkSendView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TagEditText editText, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull IconImageView iconView,
      @NonNull ImageButton sendButton, @NonNull IconImageView iconView2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.iconView = iconView;
    this.iconView2 = iconView2;
    this.linearLayout = linearLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout after the first two lookups succeed, so a root of another
   * type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ChatSdkSendView2Binding bind(@NonNull View rootView) {
    // id tracks the current lookup so a break reports the first view not found; the order is
    // editText, linearLayout, iconView, sendButton, iconView2.
    int id;
    missingId: {
      id = ChatSdkViewIds.editText;
      TagEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ChatSdkViewIds.iconView;
      IconImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ChatSdkViewIds.iconView2;
      IconImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconView2 == null) {
        break missingId;
      }

      return new ChatSdkSendView2Binding(contentLayout, editText, linearLayout, contentLayout,
          iconView, sendButton, iconView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkSendView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkSendView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout params while the
    // caller chooses whether to add the view; if attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_send_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the lookups search only the new layout even
    // after it has been added to parent.
    return bind(root);
  }
}
