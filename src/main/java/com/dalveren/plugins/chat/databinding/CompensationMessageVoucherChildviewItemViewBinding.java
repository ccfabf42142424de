/*
 * Binds the compensation_message_voucher_childview_item_view layout to fourteen typed fields under
 * a ConstraintLayout root. The children include a divider, three Guidelines, a progress bar, a
 * thumbnail and an overlay. The rest are five AppCompatTextViews, a footer TextView and a
 * CompensationVoucherItemButton. inflate builds the layout, optionally attaches it to a parent,
 * then calls bind. bind resolves each child by id in a fixed order and throws at the first one
 * missing, so a returned binding never holds null views. Field order in the constructor matches
 * the lookup order in bind.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.plugins.chat.ChatIds;
import com.dalveren.plugins.chat.ChatLayouts;
import com.dalveren.plugins.chat.voucher.ui.CompensationVoucherItemButton;

public final class CompensationMessageVoucherChildviewItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView expiryText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CompensationVoucherItemButton voucherButton;

  public CompensationMessageVoucherChildviewItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull ProgressBar progressBar,
      @NonNull ImageView thumbnail, @NonNull FrameLayout overlay,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView expiryText,
      @NonNull AppCompatTextView statusText, @NonNull TextView footerText,
      @NonNull CompensationVoucherItemButton voucherButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.labelText = labelText;
    this.valueText = valueText;
    this.descriptionText = descriptionText;
    this.expiryText = expiryText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.voucherButton = voucherButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompensationMessageVoucherChildviewItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompensationMessageVoucherChildviewItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ChatLayouts.compensation_message_voucher_childview_item_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompensationMessageVoucherChildviewItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from divider to voucher_button; for example, if thumbnail and footer_text are
    // both missing, the block exits at thumbnail and only that id is reported.
    missingId: {
      id = ChatIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Guidelines are views too, so each must exist under its id or binding fails, even though
      // they hold no content.
      id = ChatIds.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ChatIds.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = ChatIds.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Found views are only local until the constructor call, so a failure partway discards
      // everything found so far.
      id = ChatIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ChatIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ChatIds.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ChatIds.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ChatIds.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ChatIds.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ChatIds.expiry_text;
      AppCompatTextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = ChatIds.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ChatIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The id must point to a CompensationVoucherItemButton; a view of another class under this
      // id throws ClassCastException from the generic lookup.
      id = ChatIds.voucher_button;
      CompensationVoucherItemButton voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new CompensationMessageVoucherChildviewItemViewBinding((ConstraintLayout) rootView,
          divider, guidelineStart, guidelineCenter, guidelineEnd, progressBar, thumbnail, overlay,
          labelText, valueText, descriptionText, expiryText, statusText, footerText, voucherButton);
    }
    // The id reaching here is always the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
