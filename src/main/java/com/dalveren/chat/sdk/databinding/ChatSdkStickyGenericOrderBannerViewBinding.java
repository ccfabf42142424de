/*
 * Binds the views of chat_sdk_sticky_generic_order_banner_view, a RoundedFrameLayout, an image and
 * four text views, once they have been merged into a caller's parent. inflate attaches the layout
 * to parent and hands parent to bind, which looks up each child by ID and builds the binding. The
 * first lookup that returns null ends the search and raises an exception naming that ID.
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

public final class ChatSdkStickyGenericOrderBannerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RoundedFrameLayout layout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Parameters are positional in the order layout, imageView, priceText, subtitleText, titleText,
   * actionText, which differs from field declaration order. Four of them share the type
   * AppCompatTextView, so swapping them would compile and bind the wrong views.
   */
  public ChatSdkStickyGenericOrderBannerViewBinding(@NonNull View rootView,
      @NonNull RoundedFrameLayout layout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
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
  public static ChatSdkStickyGenericOrderBannerViewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and read after the labelled block, which is how the
    // message names the missing view. For example, if imageView is absent, id still holds
    // ChatSdkViewIds.imageView when the break fires, and the later views are never searched.
    int id;
    missingId: {
      id = ChatSdkViewIds.layout;
      RoundedFrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ChatSdkViewIds.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ChatSdkViewIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText, titleText and actionText are found by the plain IDs here, unlike the product
      // banner binding, so the layout must declare these IDs or bind throws.
      id = ChatSdkViewIds.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ChatSdkStickyGenericOrderBannerViewBinding(rootView, layout, imageView, priceText,
          subtitleText, titleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkStickyGenericOrderBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind searches parent rather than a
    // separate root.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_sticky_generic_order_banner_view, parent);
    return bind(parent);
  }
}
