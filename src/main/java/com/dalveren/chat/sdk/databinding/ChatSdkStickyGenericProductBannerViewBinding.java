/*
 * Binds the views of chat_sdk_sticky_generic_product_banner_view, a RoundedFrameLayout, an image
 * and four text views, after they are merged into a caller's parent. inflate attaches the layout
 * to parent and passes parent to bind, which finds each child by ID and keeps parent as rootView.
 * The lookup stops at the first missing view and reports its resource name.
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

public final class ChatSdkStickyGenericProductBannerViewBinding implements ViewBinding {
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

  /** The struck-through price before the discount; set by bind. */
  public AppCompatTextView tvPriceBeforeDiscount;

  /**
   * Arguments are positional in the order layout, imageView, priceText, subtitleText, titleText,
   * actionText, not field order. The four text views share one type, so a mix-up compiles
   * silently.
   */
  public ChatSdkStickyGenericProductBannerViewBinding(@NonNull View rootView,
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
  public static ChatSdkStickyGenericProductBannerViewBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so after a break the exception names exactly the view
    // that was missing, and the views after it are never searched.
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

      // The subtitle, title and action views are found by the product-prefixed IDs, not the plain
      // subtitleText, titleText and actionText IDs that the order banner binding uses. The layout
      // must define these product IDs or bind throws.
      id = ChatSdkViewIds.productSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.productTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.productActionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.tvPriceBeforeDiscount;
      AppCompatTextView tvPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBeforeDiscount == null) {
        break missingId;
      }

      ChatSdkStickyGenericProductBannerViewBinding binding =
          new ChatSdkStickyGenericProductBannerViewBinding(rootView, layout, imageView,
          priceText, subtitleText, titleText, actionText);
      binding.tvPriceBeforeDiscount = tvPriceBeforeDiscount;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkStickyGenericProductBannerViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the layout's views to parent, so parent is
    // what bind searches and returns as root.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_sticky_generic_product_banner_view, parent);
    return bind(parent);
  }
}
