/*
 * Wraps one inflated chat message layout so callers can reach its title, amount, note and status
 * texts, its two dividers and its container through final fields rather than repeated id lookups.
 * A caller either uses inflate, which builds ChatLayouts.msg_angbao_transfer and hands the root to
 * bind, or calls bind on a root it already holds. bind resolves every child in a fixed order. It
 * either returns a binding with all fields filled or throws, so no field is null after
 * construction.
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

public final class MsgAngbaoTransferBinding implements ViewBinding {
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
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters come in the order bind looks the views up, not the order the fields are declared. A
   * new view has to go in at the same position in both this signature and the call in bind.
   */
  public MsgAngbaoTransferBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull View divider, @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView statusText, @NonNull View separator,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.container = container;
    this.divider = divider;
    this.noteText = noteText;
    this.separator = separator;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgAngbaoTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAngbaoTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always telling the inflater not to attach lets the root take its layout
    // parameters from parent. Attaching, when asked for, is done separately just below.
    View root = inflater.inflate(ChatLayouts.msg_angbao_transfer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAngbaoTransferBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block; its id goes into the error.
    int id;
    missingId: {
      id = ChatIds.angbao_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatIds.angbao_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ChatIds.angbao_amount_text;
      AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ChatIds.angbao_note_text;
      AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // This id and the two after it (divider_line and transfer_container) are also looked up by
      // the coin transfer binding. Each search only covers this root's subtree.
      id = ChatIds.transfer_status_text;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ChatIds.divider_line;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ChatIds.transfer_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      // Each child above was cast the same way when it was found.
      return new MsgAngbaoTransferBinding((RelativeLayout) rootView, titleText, divider, amountText,
          noteText, statusText, separator, container);
    }
    // Suppose only noteText is absent. Then id still holds ChatIds.angbao_note_text here, and
    // getResourceName turns it into a package:type/entry name for the message. getResourceName
    // itself throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
