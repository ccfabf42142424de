/*
 * Binds the product item layout with view count, exposing eight text views, a nested divider
 * binding and the LinearLayout root as final fields. The inflate overloads build the root and
 * defer to bind. bind looks children up in a fixed order, wraps the divider view in its own
 * DividerBinding, and constructs the instance only after every lookup succeeds. rootView and
 * productItemLayout are always the same object, because bind passes the cast root for both.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class MyProductItemLayoutWithViewCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView productFirstText;

  @NonNull
  public final RobotoTextView productSecondText;

  @NonNull
  public final DividerBinding productDivider;

  @NonNull
  public final LinearLayout productItemLayout;

  @NonNull
  public final RobotoTextView productThirdText;

  @NonNull
  public final RobotoTextView productFourthText;

  @NonNull
  public final RobotoTextView productFifthText;

  @NonNull
  public final RobotoTextView productSixthText;

  @NonNull
  public final RobotoTextView productSeventhText;

  @NonNull
  public final RobotoTextView productEighthText;

  /**
   * Stores the references as given; nothing here checks that rootView and productItemLayout match
   * or that the views share one tree, which bind guarantees.
   */
  public MyProductItemLayoutWithViewCountBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView productFirstText, @NonNull RobotoTextView productSecondText,
      @NonNull DividerBinding productDivider, @NonNull LinearLayout productItemLayout,
      @NonNull RobotoTextView productThirdText, @NonNull RobotoTextView productFourthText,
      @NonNull RobotoTextView productFifthText, @NonNull RobotoTextView productSixthText,
      @NonNull RobotoTextView productSeventhText, @NonNull RobotoTextView productEighthText) {
    this.rootView = rootView;
    this.productFirstText = productFirstText;
    this.productSecondText = productSecondText;
    this.productDivider = productDivider;
    this.productItemLayout = productItemLayout;
    this.productThirdText = productThirdText;
    this.productFourthText = productFourthText;
    this.productFifthText = productFifthText;
    this.productSixthText = productSixthText;
    this.productSeventhText = productSeventhText;
    this.productEighthText = productEighthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProductItemLayoutWithViewCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProductItemLayoutWithViewCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind casts to
    // LinearLayout; parent only contributes layout params here.
    View root = inflater.inflate(LayoutIds.myProductItemLayoutWithViewCount, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProductItemLayoutWithViewCountBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // For example, when both first texts are found but productDivider is absent, id stays at
      // ViewIds.productDivider and the thrown message names that resource.
      id = ViewIds.productFirstText;
      RobotoTextView productFirstText = ViewBindings.findChildViewById(rootView, id);
      if (productFirstText == null) {
        break missingId;
      }

      id = ViewIds.productSecondText;
      RobotoTextView productSecondText = ViewBindings.findChildViewById(rootView, id);
      if (productSecondText == null) {
        break missingId;
      }

      id = ViewIds.productDivider;
      // Looked up as a plain View because the divider is given its own binding next;
      // findChildViewById does not match the root itself.
      View productDivider = ViewBindings.findChildViewById(rootView, id);
      if (productDivider == null) {
        break missingId;
      }
      // Any failure inside DividerBinding.bind propagates from here and is not turned into the
      // missing-view message below.
      DividerBinding productDividerBinding = DividerBinding.bind(productDivider);

      // The root is cast only after the first three lookups, so a non-LinearLayout root that has
      // those views throws ClassCastException before the remaining texts are checked.
      LinearLayout productItemLayout = (LinearLayout) rootView;

      id = ViewIds.productThirdText;
      RobotoTextView productThirdText = ViewBindings.findChildViewById(rootView, id);
      if (productThirdText == null) {
        break missingId;
      }

      id = ViewIds.productFourthText;
      RobotoTextView productFourthText = ViewBindings.findChildViewById(rootView, id);
      if (productFourthText == null) {
        break missingId;
      }

      id = ViewIds.productFifthText;
      RobotoTextView productFifthText = ViewBindings.findChildViewById(rootView, id);
      if (productFifthText == null) {
        break missingId;
      }

      id = ViewIds.productSixthText;
      RobotoTextView productSixthText = ViewBindings.findChildViewById(rootView, id);
      if (productSixthText == null) {
        break missingId;
      }

      id = ViewIds.productSeventhText;
      RobotoTextView productSeventhText = ViewBindings.findChildViewById(rootView, id);
      if (productSeventhText == null) {
        break missingId;
      }

      id = ViewIds.productEighthText;
      RobotoTextView productEighthText = ViewBindings.findChildViewById(rootView, id);
      if (productEighthText == null) {
        break missingId;
      }

      // productItemLayout fills both the rootView and productItemLayout slots, so getRoot and that
      // field return the same view.
      return new MyProductItemLayoutWithViewCountBinding(productItemLayout, productFirstText,
          productSecondText, productDividerBinding, productItemLayout, productThirdText,
          productFourthText, productFifthText, productSixthText, productSeventhText,
          productEighthText);
    }
    // The id left by the last lookup is resolved to its resource name; an id unknown to these
    // resources makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
