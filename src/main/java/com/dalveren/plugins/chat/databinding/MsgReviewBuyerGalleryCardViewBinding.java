/*
 * Binds the buyer-gallery card layout, which holds three BuyerGalleryCardItemView children, a
 * divider and a text view under a ConstraintLayout root. inflate builds it from
 * ChatLayouts.msg_review_buyer_gallery_card_view and passes it to bind. bind looks up each child
 * by id in a fixed order and throws on the first one missing. This class only holds the three item
 * views and does not reach into their children.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.review.buyergallery.BuyerGalleryCardItemView;

public final class MsgReviewBuyerGalleryCardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The first, second and third item slots are separate fields, so callers address each slot by
   * name rather than by index.
   */
  @NonNull
  public final BuyerGalleryCardItemView buyerGalleryCardFirst;

  @NonNull
  public final BuyerGalleryCardItemView buyerGalleryCardSecond;

  @NonNull
  public final BuyerGalleryCardItemView buyerGalleryCardThird;

  @NonNull
  public final View divider;

  /**
   * Found under ChatIds.titleText, the same id the logistics card binding uses for its title; ids
   * are searched only below this root, so sharing an id across layouts does not clash.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Parameters run divider first, then the three item views in order, then emptyText. The three
   * items share a type, so mixing them up in bind would compile and put items in the wrong slots.
   */
  public MsgReviewBuyerGalleryCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull BuyerGalleryCardItemView buyerGalleryCardFirst,
      @NonNull BuyerGalleryCardItemView buyerGalleryCardSecond,
      @NonNull BuyerGalleryCardItemView buyerGalleryCardThird,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.divider = divider;
    this.buyerGalleryCardFirst = buyerGalleryCardFirst;
    this.buyerGalleryCardSecond = buyerGalleryCardSecond;
    this.buyerGalleryCardThird = buyerGalleryCardThird;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReviewBuyerGalleryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReviewBuyerGalleryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatLayouts.msg_review_buyer_gallery_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReviewBuyerGalleryCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ChatIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ChatIds.buyerGalleryCardFirst;
      BuyerGalleryCardItemView buyerGalleryCardFirst = ViewBindings.findChildViewById(rootView, id);
      if (buyerGalleryCardFirst == null) {
        break missingId;
      }

      id = ChatIds.buyerGalleryCardSecond;
      BuyerGalleryCardItemView buyerGalleryCardSecond =
          ViewBindings.findChildViewById(rootView, id);
      if (buyerGalleryCardSecond == null) {
        break missingId;
      }

      id = ChatIds.buyerGalleryCardThird;
      BuyerGalleryCardItemView buyerGalleryCardThird = ViewBindings.findChildViewById(rootView, id);
      if (buyerGalleryCardThird == null) {
        break missingId;
      }

      // Binding fails here if the layout has no view with ChatIds.titleText, whatever the field is
      // called.
      id = ChatIds.titleText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new MsgReviewBuyerGalleryCardViewBinding((ConstraintLayout) rootView, divider,
          buyerGalleryCardFirst, buyerGalleryCardSecond, buyerGalleryCardThird, emptyText);
    }
    // Reached when a required view is missing; id names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
