/*
 * Binds the base card layout used by a chat message card, with nineteen child views under a
 * ConstraintLayout root. These include ConstraintLayout helpers (a barrier and two guidelines),
 * images, a nested content layout and seven text views. inflate builds the tree and calls bind,
 * which resolves every child in a fixed order and builds the binding only if all are present.
 * Otherwise it throws with the resource name of the first missing id. Field names do not always
 * match the ids they are found under, so exception messages name the id, not the field.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.utils.RoundedFrameLayout;

public final class MsgRrBaseCardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Barrier and Guideline are layout helpers, but they are still views in the tree, so bind
   * requires them like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Resolved from ChatIds.divider, the same id constant that MsgReviewSummaryCardViewBinding uses
   * for its dividerView.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * RoundedFrameLayout comes from the chat utils package. The view under ChatIds.imageFrame must
   * be of that class for the cast in bind to succeed.
   */
  @NonNull
  public final RoundedFrameLayout imageFrame;

  /**
   * A nested ConstraintLayout inside the card. It is separate from root, which is the layout's
   * top-level view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView soldText;

  @NonNull
  public final AppCompatTextView locationText;

  public MsgRrBaseCardViewBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ImageView avatarImage, @NonNull View headerView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView productImage,
      @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout infoContainer,
      @NonNull RoundedFrameLayout imageFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull View footerDivider, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView originalPriceText, @NonNull AppCompatTextView discountText,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView soldText,
      @NonNull AppCompatTextView locationText) {
    this.root = root;
    this.barrier = barrier;
    this.avatarImage = avatarImage;
    this.headerView = headerView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.productImage = productImage;
    this.badgeImage = badgeImage;
    this.infoContainer = infoContainer;
    this.imageFrame = imageFrame;
    this.contentLayout = contentLayout;
    this.footerDivider = footerDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.soldText = soldText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgRrBaseCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRrBaseCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root's layout params for
    // that parent while still returning the card root itself.
    View root = inflater.inflate(ChatLayouts.msgRrBaseCardView, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRrBaseCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The nineteen lookups run in this order, and the first null breaks out, so only one missing
      // view is reported even if several are absent.
      id = ChatIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ChatIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ChatIds.divider;
      // A miss here reports the divider resource name, not headerView.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ChatIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ChatIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ChatIds.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = ChatIds.badgeImage;
      // Unlike avatarImage and productImage, which accept any ImageView, this requires an
      // AppCompatImageView or a subclass.
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ChatIds.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ChatIds.imageFrame;
      RoundedFrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = ChatIds.contentLayout;
      // Found as a descendant of rootView, so it cannot be confused with the root even though both
      // are ConstraintLayouts.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ChatIds.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ChatIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ChatIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ChatIds.originalPriceText;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = ChatIds.discountText;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ChatIds.ratingText;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ChatIds.soldText;
      AppCompatTextView soldText = ViewBindings.findChildViewById(rootView, id);
      if (soldText == null) {
        break missingId;
      }

      id = ChatIds.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Reached only after all nineteen views were found. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new MsgRrBaseCardViewBinding((ConstraintLayout) rootView, barrier, avatarImage,
          headerView, startGuideline, endGuideline, productImage, badgeImage, infoContainer,
          imageFrame, contentLayout, footerDivider, titleText, subtitleText, priceText,
          originalPriceText, discountText, ratingText, soldText, locationText);
    }
    // For example, if every view through priceText is found but originalPriceText is absent, id is
    // ChatIds.originalPriceText, and its full resource name is placed in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
