/*
 * Inflates or wraps the review-item row of a review summary card and exposes its root and seven
 * child views as final fields. Both inflate overloads end in bind. bind looks up each child by its
 * ChatIds id in a fixed order and builds the binding only when all seven are found; otherwise it
 * throws, naming the first one that is absent. A binding keeps references into one view tree and
 * never looks them up again.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.utils.CenterEllipsizeTextView;

public final class MsgReviewSummaryCardReviewItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView leftIcon;

  /**
   * Declared as CenterEllipsizeTextView, so bind's assignment casts the found view to that class
   * and throws ClassCastException if the layout puts another view type under this id.
   */
  @NonNull
  public final CenterEllipsizeTextView contentText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView thumbnailOne;

  @NonNull
  public final AppCompatImageView thumbnailTwo;

  @NonNull
  public final AppCompatImageView badgeIcon;

  public MsgReviewSummaryCardReviewItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView leftIcon, @NonNull CenterEllipsizeTextView contentText,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView thumbnailOne, @NonNull AppCompatImageView thumbnailTwo,
      @NonNull AppCompatImageView badgeIcon) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.contentText = contentText;
    this.arrowIcon = arrowIcon;
    this.closeIcon = closeIcon;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgReviewSummaryCardReviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from a container, and nothing is
    // attached; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReviewSummaryCardReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below because inflating with attach set would return the parent, and bind needs the
    // inflated root.
    View root = inflater.inflate(ChatLayouts.msgReviewSummaryCardReviewItemView, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReviewSummaryCardReviewItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ChatIds.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ChatIds.contentText;
      CenterEllipsizeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ChatIds.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ChatIds.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ChatIds.thumbnailOne;
      AppCompatImageView thumbnailOne = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOne == null) {
        break missingId;
      }

      id = ChatIds.thumbnailTwo;
      AppCompatImageView thumbnailTwo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTwo == null) {
        break missingId;
      }

      id = ChatIds.badgeIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new MsgReviewSummaryCardReviewItemViewBinding((ConstraintLayout) rootView, leftIcon,
          contentText, arrowIcon, closeIcon, thumbnailOne, thumbnailTwo, badgeIcon);
    }
    // id still holds the last id tried. For example, if leftIcon and contentText are found but
    // arrowIcon is not, id stays at ChatIds.arrowIcon, and the message carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
