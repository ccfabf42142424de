/*
 * Binds one buyer-gallery card item. inflate builds the tree from
 * ChatLayouts.msg_review_buyer_gallery_card_item_view, and bind resolves a text view, a divider
 * view, an image view and a RoundedImageView under a ConstraintLayout root. bind looks them up in
 * a fixed order and throws on the first absent id, so a returned binding never holds a null view.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.utils.RoundedImageView;

public final class MsgReviewBuyerGalleryCardItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView photoDurationDivider;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final TextView photoText;

  /**
   * The constructor order (photoText, divider, photoDurationDivider, photoImage) differs from
   * field order, and bind passes arguments in this constructor order.
   */
  public MsgReviewBuyerGalleryCardItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView photoText, @NonNull View divider,
      @NonNull ImageView photoDurationDivider, @NonNull RoundedImageView photoImage) {
    this.rootView = rootView;
    this.photoText = photoText;
    this.divider = divider;
    this.photoDurationDivider = photoDurationDivider;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReviewBuyerGalleryCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, and the root is added by addView afterwards, so parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static MsgReviewBuyerGalleryCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatLayouts.msg_review_buyer_gallery_card_item_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReviewBuyerGalleryCardItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ChatIds.photoText;
      TextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      // The divider is found under ChatIds.photoDivider, not ChatIds.divider as in the other card
      // bindings, so a layout that only has ChatIds.divider fails at this step.
      id = ChatIds.photoDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ChatIds.photoDurationDivider;
      ImageView photoDurationDivider = ViewBindings.findChildViewById(rootView, id);
      if (photoDurationDivider == null) {
        break missingId;
      }

      id = ChatIds.photoImage;
      RoundedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type fails only after all four
      // children were found.
      return new MsgReviewBuyerGalleryCardItemViewBinding((ConstraintLayout) rootView, photoText,
          divider, photoDurationDivider, photoImage);
    }
    // Reached when a required view is missing; id names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
