/*
 * Binds the compensation_message_voucher_childview_item_button layout to typed fields. The
 * FrameLayout root holds an inner FrameLayout container, a button icon, an arrow icon, a badge
 * icon, a title and a subtitle. inflate builds the layout and optionally attaches it to a parent,
 * then calls bind. bind resolves the six children by id in a fixed order, stopping at the first
 * one absent. Field names differ from some ids: icon comes from button_icon, and the two texts
 * from button_title_text and button_subtitle_text.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;

public final class CompensationMessageVoucherChildviewItemButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public CompensationMessageVoucherChildviewItemButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView icon,
      @NonNull AppCompatImageView arrowIcon, @NonNull ImageView badgeIcon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.arrowIcon = arrowIcon;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompensationMessageVoucherChildviewItemButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompensationMessageVoucherChildviewItemButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so attaching happens below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(ChatLayouts.compensation_message_voucher_childview_item_button,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompensationMessageVoucherChildviewItemButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so on exit id names the failing view; for
    // example, if arrow_icon is missing, the container and icon already found are dropped and the
    // message names arrow_icon.
    missingId: {
      id = ChatIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ChatIds.button_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ChatIds.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ChatIds.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ChatIds.button_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ChatIds.button_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the root cast expects a FrameLayout.
      return new CompensationMessageVoucherChildviewItemButtonBinding((FrameLayout) rootView,
          container, icon, arrowIcon, badgeIcon, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
