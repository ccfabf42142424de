/*
 * Gives typed access to the money-transfer message layout. inflate builds the tree from
 * ChatLayouts.msg_money_transfer, and bind resolves a LinearLayout and three text views under a
 * RelativeLayout root. Lookups run in a fixed order, and the first absent id aborts binding with
 * an exception naming it, so a partly filled binding is never returned.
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

public final class MsgMoneyTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * The three AppCompatTextView parameters share a type, so swapping them still compiles; bind
   * passes them as dateText, moneyText, statusText in that order.
   */
  public MsgMoneyTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout balanceLayout, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView moneyText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.dateText = dateText;
    this.moneyText = moneyText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. Attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MsgMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatLayouts.msg_money_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgMoneyTransferBinding bind(@NonNull View rootView) {
    int id;
    // A break lands after this block with id set to the failed lookup; for instance, a layout
    // lacking both moneyText and statusText reports moneyText, the earlier one.
    missingId: {
      id = ChatIds.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = ChatIds.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ChatIds.moneyText;
      AppCompatTextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = ChatIds.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout, even when all children were found.
      return new MsgMoneyTransferBinding((RelativeLayout) rootView, balanceLayout, dateText,
          moneyText, statusText);
    }
    // Reached when a required view is missing; id names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
