/*
 * Wraps the inflated logistics card layout in an object that holds typed references to its root
 * and thirteen child views, so callers read fields instead of repeating lookups. Both inflate
 * overloads build the tree from ChatLayouts.msg_logistics_card_view and hand it to bind. bind
 * resolves each child by id and throws on the first one that is missing. bind also works on a tree
 * inflated elsewhere, provided its root is a LinearLayout that holds every id.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.utils.RoundedImageView;

public final class MsgLogisticsCardViewBinding implements ViewBinding {
  /**
   * Root of the card; getRoot returns it, and it is the same object as cardLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Not looked up by id: bind fills it by casting the root, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Refers to the stub as found at bind time; once the stub inflates it leaves the hierarchy, so
   * this field then points at a detached view.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments come in a different order from the field declarations, and several are
   * AppCompatTextView, so any change here must be mirrored in the call at the end of bind or texts
   * swap without a compile error.
   */
  public MsgLogisticsCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull View divider, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull ViewStub stubView,
      @NonNull LinearLayout cardLayout, @NonNull RoundedImageView photoImage,
      @NonNull ImageView iconImage, @NonNull FrameLayout imageContainer,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.stubView = stubView;
    this.cardLayout = cardLayout;
    this.photoImage = photoImage;
    this.iconImage = iconImage;
    this.imageContainer = imageContainer;
    this.fourthText = fourthText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLogisticsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLogisticsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only lends layout params to the root.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(ChatLayouts.msg_logistics_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLogisticsCardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup sets id and breaks out on null, so the first absent view in this order is
    // reported; a layout missing both divider and titleText names divider.
    missingId: {
      id = ChatIds.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ChatIds.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ChatIds.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ChatIds.thirdText;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ChatIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ChatIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ChatIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ChatIds.stubView;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      // Taken by casting the root, since findChildViewById searches only below the root; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = ChatIds.photoImage;
      RoundedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ChatIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ChatIds.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ChatIds.fourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ChatIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MsgLogisticsCardViewBinding((LinearLayout) rootView, actionText, firstText,
          secondText, thirdText, divider, guidelineStart, guidelineEnd, stubView, cardLayout,
          photoImage, iconImage, imageContainer, fourthText, titleText);
    }
    // Reached when a required view is missing; id names it.
    String missingId = rootView.getResources().getResourceName(id);
    // The name from getResourceName makes the message show a readable id rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
