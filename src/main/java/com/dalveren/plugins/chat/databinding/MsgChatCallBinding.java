/*
 * Holds the views of a call message: a call icon, a video icon, a name text and a status text in a
 * ConstraintLayout root. A caller gets an instance either from inflate, which builds
 * ChatLayouts.msg_chat_call and hands the root to bind, or from bind on an existing root. bind
 * checks all four children in a fixed order and throws on the first one absent, so each field is
 * non-null once the binding is built.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class MsgChatCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView callIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView videoIcon;

  /**
   * Parameter order matches the lookups in bind. The two icons share a type, as do the two texts,
   * so swapping positions would compile and bind the wrong views.
   */
  public MsgChatCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView callIcon, @NonNull AppCompatImageView videoIcon,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.videoIcon = videoIcon;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgChatCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout parameters; attaching is
    // a separate step.
    View root = inflater.inflate(ChatLayouts.msg_chat_call, parent, false);
    // Calling with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgChatCallBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id goes into the error.
    int id;
    missingId: {
      // Each lookup casts straight to AppCompatImageView or AppCompatTextView. A view of another
      // class under the id throws ClassCastException instead of reaching the missing-view error.
      id = ChatIds.call_icon;
      AppCompatImageView callIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = ChatIds.call_video_icon;
      AppCompatImageView videoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = ChatIds.call_name_text;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ChatIds.call_status_text;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout for this
      // cast.
      return new MsgChatCallBinding((ConstraintLayout) rootView, callIcon, videoIcon, nameText,
          statusText);
    }
    // If only call_status_text is absent, the first three lookups pass, id is left at
    // ChatIds.call_status_text, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
