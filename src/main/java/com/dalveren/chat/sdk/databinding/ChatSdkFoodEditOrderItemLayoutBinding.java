/*
 * Binds the fifteen child views of the editable food order item layout to typed fields. inflate
 * attaches that layout's views to the given parent and binds the parent, so rootView is the
 * caller's container. bind resolves the views one id at a time in a fixed sequence, divider first
 * and footer last, and throws with the resource name of the first one absent. When every lookup
 * succeeds, it passes the views to the constructor in that same sequence.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

/**
 * Instances come only from bind or the public constructor; once built, all sixteen fields are
 * final and non-null.
 */
public final class ChatSdkFoodEditOrderItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Typed only as View, so callers get no widget-specific methods; the same holds for
   * separatorView.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final LinearLayout extrasContainer;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView removeText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Ten of the parameters are AppCompatTextView and two are plain View, so a positional mix-up
   * among them still compiles. The order must match bind's lookup order, which differs from the
   * field declaration order.
   */
  public ChatSdkFoodEditOrderItemLayoutBinding(@NonNull View rootView,
      @NonNull View dividerView, @NonNull AppCompatTextView nameText,
      @NonNull LinearLayout priceContainer, @NonNull AppCompatTextView priceText,
      @NonNull ConstraintLayout detailLayout, @NonNull AppCompatTextView quantityText,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView optionText,
      @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView removeText,
      @NonNull View separatorView, @NonNull AppCompatTextView extraText,
      @NonNull LinearLayout extrasContainer, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.detailLayout = detailLayout;
    this.extrasContainer = extrasContainer;
    this.extraText = extraText;
    this.footerText = footerText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.optionText = optionText;
    this.priceContainer = priceContainer;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.removeText = removeText;
    this.separatorView = separatorView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Up to fifteen lookups run on every call. The binding is all-or-nothing, so no field is ever
   * left null.
   */
  @NonNull
  public static ChatSdkFoodEditOrderItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ChatSdkViewIds.divider_view;
      // Declared as plain View, so any view type with this id satisfies the lookup; only presence
      // is checked.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.detail_layout;
      // The generic lookup is assigned to a ConstraintLayout, so a view of another class carrying
      // this id throws ClassCastException here instead of reaching the null check.
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ChatSdkViewIds.quantity_text;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.option_text;
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.remove_text;
      AppCompatTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.extra_text;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.extras_container;
      LinearLayout extrasContainer = ViewBindings.findChildViewById(rootView, id);
      if (extrasContainer == null) {
        break missingId;
      }

      id = ChatSdkViewIds.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ChatSdkFoodEditOrderItemLayoutBinding(rootView, dividerView, nameText,
          priceContainer, priceText, detailLayout, quantityText, noteText, optionText, totalText,
          removeText, separatorView, extraText, extrasContainer, actionText, footerText);
    }
    // Example: with the first eight views present and total_text absent, id holds total_text's id
    // here and the message names it; removeText and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkFoodEditOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the item's views to parent. bind then searches all of parent, so parent should not
    // already contain other views with these ids.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_food_edit_order_item_layout, parent);
    return bind(parent);
  }
}
