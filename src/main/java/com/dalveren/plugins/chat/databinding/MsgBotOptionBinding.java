/*
 * Gives typed access to one bot reply option row: a divider and the option's text inside a
 * LinearLayout root. inflate builds ChatLayouts.msg_bot_option and forwards the root to bind. bind
 * looks up both children and throws if either is absent, so a returned binding always has both.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class MsgBotOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView optionText;

  /**
   * Arguments follow bind's lookup order, divider first and then the text.
   */
  public MsgBotOptionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView optionText) {
    this.rootView = rootView;
    this.divider = divider;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBotOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBotOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout parameters; attaching is
    // done separately.
    View root = inflater.inflate(ChatLayouts.msg_bot_option, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBotOptionBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id goes into the error.
    int id;
    missingId: {
      id = ChatIds.divider_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ChatIds.bot_option_text;
      AppCompatTextView optionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new MsgBotOptionBinding((LinearLayout) rootView, divider, optionText);
    }
    // If the divider is found but bot_option_text is not, id was last set to
    // ChatIds.bot_option_text, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
