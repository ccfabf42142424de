/*
 * Binds the chat_popup_menu_layout views to typed fields: a FrameLayout root holding a
 * LinearLayout menu container and a CardView. inflate builds the layout, optionally attaches it to
 * a parent, then calls bind. bind fetches each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A returned binding therefore never
 * holds a null view.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class ChatPopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final CardView cardView;

  public ChatPopupMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout menuLayout, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(ChatLayouts.chat_popup_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopupMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // menu_layout is checked before card_view; if both are missing, the exception names
    // menu_layout, because the block exits at the first failure.
    missingId: {
      id = ChatIds.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = ChatIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ChatPopupMenuLayoutBinding((FrameLayout) rootView, menuLayout, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
