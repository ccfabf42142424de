/*
 * Binds one recommended-product item layout. inflate builds the view from
 * ChatLayouts.msg_recomment_product_item_view, and bind finds the price text, image and name text
 * by the productPrice, productImage and productName ids under a LinearLayout root. A missing id
 * stops binding with a NullPointerException naming it, so every field of a returned binding is
 * non-null.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class MsgRecommentProductItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView productName;

  /**
   * Takes price before image although the fields declare image first; bind passes arguments in
   * this constructor order.
   */
  public MsgRecommentProductItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView price, @NonNull ImageView image,
      @NonNull AppCompatTextView productName) {
    this.rootView = rootView;
    this.price = price;
    this.image = image;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRecommentProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise parent only supplies layout
   * params, since attachToRoot stays false.
   */
  @NonNull
  public static MsgRecommentProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatLayouts.msg_recomment_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecommentProductItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is price, image, name, and the first missing one is reported; for example, an
    // item lacking all three reports productPrice.
    missingId: {
      id = ChatIds.productPrice;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ChatIds.productImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ChatIds.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      return new MsgRecommentProductItemViewBinding((LinearLayout) rootView, price, image,
          productName);
    }
    // Reached when a required view is missing; id names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
