/*
 * Gives typed access to a bot message title: a LinearLayout title container and its text, under a
 * LinearLayout root. inflate builds ChatLayouts.msg_bot_title and passes the root to bind. bind
 * resolves both children or throws, so callers never hold a binding with a null field.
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

public final class MsgBotTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters follow the lookup order in bind: container first, then text.
   */
  public MsgBotTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout parameters; attaching
    // happens separately.
    View root = inflater.inflate(ChatLayouts.msg_bot_title, parent, false);
    // Calling with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBotTitleBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id goes into the error.
    int id;
    missingId: {
      id = ChatIds.bot_title_container;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The text is found under the shared title_text id, which the business chat layout also
      // uses. Only views under this root are searched.
      id = ChatIds.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's top view
      // has another class.
      return new MsgBotTitleBinding((LinearLayout) rootView, titleContainer, titleText);
    }
    // With the container present but title_text missing, id holds ChatIds.title_text here, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
