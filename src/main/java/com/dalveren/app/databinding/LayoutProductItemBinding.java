/*
 * Binds a product item layout: a RelativeLayout root with a thumbnail, a badge, a FrameLayout
 * container, title and price texts, and an included label wrapped in its own UnlistedLabelBinding.
 * inflate feeds the new tree to bind, which checks the six children in field order and builds the
 * binding once all are found. The nested binding is created inside bind, so callers reach the
 * label through unlistedLabel instead of looking it up again.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class LayoutProductItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoTextView priceText;

  /**
   * A nested binding rather than a View, built in bind from the child found under
   * ViewIds.unlistedLabel.
   */
  @NonNull
  public final UnlistedLabelBinding unlistedLabel;

  public LayoutProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ImageView badge, @NonNull FrameLayout container,
      @NonNull RobotoTextView titleText, @NonNull RobotoTextView priceText,
      @NonNull UnlistedLabelBinding unlistedLabel) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.container = container;
    this.titleText = titleText;
    this.priceText = priceText;
    this.unlistedLabel = unlistedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutProductItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.productThumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.productBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.productContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.productTitleText;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.productPriceText;
      RobotoTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.unlistedLabel;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View unlistedLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlistedLabel == null) {
        break missingId;
      }
      // Runs only after all six lookups have succeeded. An exception thrown by
      // UnlistedLabelBinding.bind passes straight out and is not turned into the missing-ID
      // message below.
      UnlistedLabelBinding binding_unlistedLabel = UnlistedLabelBinding.bind(unlistedLabel);

      return new LayoutProductItemBinding((RelativeLayout) rootView, thumbnail, badge, container,
          titleText, priceText, binding_unlistedLabel);
    }
    // For example, if the badge lookup returns null, id still equals ViewIds.productBadge, so the
    // message names the badge and the four later children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
