/*
 * Binds the top-level review summary card layout: a divider, a tag container, a custom tag view, a
 * spacer and a summary text under a ConstraintLayout root. inflate builds the tree and delegates
 * to bind. bind checks the five children in a fixed order and throws with the name of the first
 * missing one, so a layout change that drops or renames any of these ids fails on first use.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.review.reviewsummary.ReviewSummaryCardTagView;

public final class MsgReviewSummaryCardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * Typed as ReviewSummaryCardTagView, so the view under ChatIds.tagView must be that class or a
   * subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ReviewSummaryCardTagView tagView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView summaryText;

  public MsgReviewSummaryCardViewBinding(@NonNull ConstraintLayout root,
      @NonNull View dividerView, @NonNull LinearLayout tagContainer,
      @NonNull ReviewSummaryCardTagView tagView, @NonNull View spacerView,
      @NonNull TextView summaryText) {
    this.root = root;
    this.dividerView = dividerView;
    this.tagContainer = tagContainer;
    this.tagView = tagView;
    this.spacerView = spacerView;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgReviewSummaryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReviewSummaryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only. Attaching, if requested, is a separate
    // step so that the card root is what gets bound.
    View root = inflater.inflate(ChatLayouts.msgReviewSummaryCardView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReviewSummaryCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is named dividerView but is found under ChatIds.divider, so a failure here
      // reports the divider resource name.
      id = ChatIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ChatIds.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = ChatIds.tagView;
      ReviewSummaryCardTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = ChatIds.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ChatIds.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Only runs after every lookup succeeded. The root is cast to ConstraintLayout.
      return new MsgReviewSummaryCardViewBinding((ConstraintLayout) rootView, dividerView,
          tagContainer, tagView, spacerView, summaryText);
    }
    // For example, if the divider and tagContainer are found but tagView is missing, id holds
    // ChatIds.tagView, and that resource's name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
