/*
 * Binds the food order dish layout's image, name and price views to typed fields. inflate attaches
 * the layout's views to the given parent and then binds that parent, so rootView is the caller's
 * container rather than a new child. bind looks up the three views in order and throws with the
 * resource name of the first missing one.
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

public final class ChatSdkFoodOrderDishViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView dishImage;

  @NonNull
  public final AppCompatTextView dishNameText;

  @NonNull
  public final AppCompatTextView dishPriceText;

  /**
   * dishNameText and dishPriceText share a type, so swapping them still compiles; pass them in
   * bind's order.
   */
  public ChatSdkFoodOrderDishViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView dishImage, @NonNull AppCompatTextView dishNameText,
      @NonNull AppCompatTextView dishPriceText) {
    this.rootView = rootView;
    this.dishImage = dishImage;
    this.dishNameText = dishNameText;
    this.dishPriceText = dishPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkFoodOrderDishViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ChatSdkViewIds.dish_image;
      // If dish_image is absent, the name and price lookups never run and the exception names
      // dish_image.
      AppCompatImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      id = ChatSdkViewIds.dish_name_text;
      AppCompatTextView dishNameText = ViewBindings.findChildViewById(rootView, id);
      if (dishNameText == null) {
        break missingId;
      }

      id = ChatSdkViewIds.dish_price_text;
      AppCompatTextView dishPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dishPriceText == null) {
        break missingId;
      }

      return new ChatSdkFoodOrderDishViewBinding(rootView, dishImage, dishNameText, dishPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSdkFoodOrderDishViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull alone does not stop a null argument; the exception
    // message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is ignored: with a non-null root, the inflater returns parent itself.
    inflater.inflate(ChatSdkLayoutIds.chat_sdk_food_order_dish_view, parent);
    return bind(parent);
  }
}
