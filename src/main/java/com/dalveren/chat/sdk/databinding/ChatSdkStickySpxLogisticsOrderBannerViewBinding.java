/*
 * Binds chat_sdk_sticky_spx_logistics_order_banner_view after merging it into a caller's parent.
 * inflate attaches the layout to parent, and bind collects a RoundedFrameLayout, two image views
 * and four text views from the parent's descendants. Several fields are filled from IDs with other
 * names, so the mapping in bind, not the field names, decides which view each field holds.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ui.common.RoundedFrameLayout;

public final class ChatSdkStickySpxLogisticsOrderBannerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RoundedFrameLayout layout;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Parameters are positional: layout, iconView, logoView, then the four text views as priceText,
   * subtitleText, titleText, actionText. Same-typed neighbours can be swapped without a compile
   * error.
   */
  public ChatSdkStickySpxLogisticsOrderBannerViewBinding(@NonNull View rootView,
      @NonNull RoundedFrameLayout layout, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView logoView, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.layout = layout;
    this.logoView = logoView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkStickySpxLogisticsOrderBannerViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the exception after the labelled block names the first
    // ID that was not found.
    int id;
    missingId: {
      id = ChatSdkViewIds.layout;
      RoundedFrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // iconView is read from the iconImageView ID and logoView from the imageView ID; keep these
      // pairings when editing the layout or the fields will hold other views.
      id = ChatSdkViewIds.iconImageView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.imageView;
      AppCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // priceText comes from the subtitleText ID and subtitleText from the secondaryText ID, so
      // the field that receives each text view follows these IDs, not the field names.
      id = ChatSdkViewIds.subtitleText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.secondaryText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ChatSdkStickySpxLogisticsOrderBannerViewBinding(rootView, layout, iconView,
          logoView, priceText, subtitleText, titleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkStickySpxLogisticsOrderBannerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind is called on parent and the
    // return value is not needed.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_sticky_spx_logistics_order_banner_view, parent);
    return bind(parent);
  }
}
