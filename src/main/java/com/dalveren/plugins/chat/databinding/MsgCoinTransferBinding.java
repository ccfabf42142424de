/*
 * Wraps the views of a coin transfer chat message so callers can reach the title, amount, note and
 * coin texts, two dividers and a container through final fields. inflate builds
 * ChatLayouts.msg_coin_transfer and hands the root to bind, or bind is called directly on an
 * existing root. bind resolves each child in a fixed order and either returns a fully filled
 * binding or throws, so no field is ever null afterwards.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class MsgCoinTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView coinText;

  /**
   * Parameters follow bind's lookup order rather than field order: coinText sits between separator
   * and container. Several parameters share a type, so a swap would compile and bind the wrong
   * views.
   */
  public MsgCoinTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull View divider,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView noteText,
      @NonNull View separator, @NonNull AppCompatTextView coinText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.container = container;
    this.divider = divider;
    this.noteText = noteText;
    this.separator = separator;
    this.titleText = titleText;
    this.coinText = coinText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCoinTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCoinTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout parameters; attaching is
    // done separately just below.
    View root = inflater.inflate(ChatLayouts.msg_coin_transfer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCoinTransferBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id goes into the error.
    int id;
    missingId: {
      id = ChatIds.coin_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatIds.coin_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ChatIds.coin_amount_text;
      AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The field noteText is filled from transfer_status_text, the id the angbao transfer binding
      // stores as statusText. This binding has no separate status field.
      id = ChatIds.transfer_status_text;
      AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ChatIds.divider_line;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // coin_value_text is bound to coinText. A view of another class under this id throws
      // ClassCastException here rather than producing the missing-view message.
      id = ChatIds.coin_value_text;
      AppCompatTextView coinText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = ChatIds.transfer_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a RelativeLayout for this
      // cast.
      return new MsgCoinTransferBinding((RelativeLayout) rootView, titleText, divider, amountText,
          noteText, separator, coinText, container);
    }
    // If, for example, only divider_line is missing, id holds ChatIds.divider_line here. The coin
    // and container lookups were skipped, and the message names divider_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
