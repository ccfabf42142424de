/*
 * Binds the compensation_message_voucher_layout layout: a LinearLayout root holding one
 * CompensationVoucherItemView. inflate builds the layout and optionally attaches it to a parent,
 * then calls bind. bind looks up the single child by id and throws a NullPointerException naming
 * voucher_item if it is absent. A returned binding therefore always holds the item view.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.voucher.ui.CompensationVoucherItemView;

public final class CompensationMessageVoucherLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CompensationVoucherItemView voucherItem;

  public CompensationMessageVoucherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CompensationVoucherItemView voucherItem) {
    this.rootView = rootView;
    this.voucherItem = voucherItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompensationMessageVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompensationMessageVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and done by hand below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(ChatLayouts.compensation_message_voucher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompensationMessageVoucherLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ChatIds.voucher_item;
      // A view of another class under voucher_item throws ClassCastException rather than the
      // missing-view error.
      CompensationVoucherItemView voucherItem = ViewBindings.findChildViewById(rootView, id);
      if (voucherItem == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root.
      return new CompensationMessageVoucherLayoutBinding((LinearLayout) rootView, voucherItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
