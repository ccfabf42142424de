/*
 * Binds a ConstraintLayout item layout holding twenty-four required views: a ProgressWheel, three
 * Barriers, several ImageViews and RobotoTextViews, three ProductDiscountTagViews, the ratingPanel
 * view and a FrameLayout. inflate creates the tree from its layout resource and passes the root to
 * bind. bind resolves every view in a fixed order and stops at the first absent id. The binding is
 * all-or-nothing: either every field is non-null, or no binding is returned and a
 * NullPointerException names the missing resource. Changing the layout means updating the field,
 * constructor parameter, lookup and return call together.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.actionbox.actionrequired.RatingShopeePanel_;
import com.dalveren.app.ui.ar.ProductDiscountTagView;

public final class ActionRequiredItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * The three Barrier fields are ConstraintLayout helpers that position other views. bind requires
   * them just as it requires drawn views, so removing one from the layout breaks binding.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ImageView actionIconImageView;

  @NonNull
  public final RobotoTextView chatHeaderTextView;

  /**
   * Typed as a plain View, so the layout may use any view class under this id without breaking the
   * binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final RobotoTextView chatTextView;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final RobotoTextView createdTextView;

  @NonNull
  public final RobotoTextView detailTextView;

  @NonNull
  public final RobotoTextView itemNameTextView;

  @NonNull
  public final RobotoTextView shopNameTextView;

  @NonNull
  public final RobotoTextView statusTextView;

  /**
   * Three separate discount tag fields with ids discountTextView1 to discountTextView3; bind
   * checks them in numeric order.
   */
  @NonNull
  public final ProductDiscountTagView discountTextView1;

  @NonNull
  public final ProductDiscountTagView discountTextView2;

  @NonNull
  public final ProductDiscountTagView discountTextView3;

  @NonNull
  public final RobotoTextView subTitleTextView;

  @NonNull
  public final RobotoTextView titleTextView;

  @NonNull
  public final RobotoTextView totalAmountTextView;

  @NonNull
  public final RatingShopeePanel_ ratingPanel;

  /**
   * Found under ViewIds.content_frame, whose snake_case name differs from the camelCase field
   * name.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Parameter order must match the argument order in bind's return statement. There are
   * twenty-five positional parameters and many share a type, so a swapped pair such as
   * titleTextView and subTitleTextView would still compile.
   */
  public ActionRequiredItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressWheel progressWheel, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull Barrier barrierBottom, @NonNull ImageView actionIconImageView,
      @NonNull RobotoTextView chatHeaderTextView, @NonNull View line,
      @NonNull ImageView arrowImage, @NonNull ImageView itemImageView,
      @NonNull RobotoTextView chatTextView, @NonNull ImageView shopIcon,
      @NonNull RobotoTextView createdTextView, @NonNull RobotoTextView detailTextView,
      @NonNull RobotoTextView itemNameTextView, @NonNull RobotoTextView shopNameTextView,
      @NonNull RobotoTextView statusTextView, @NonNull ProductDiscountTagView discountTextView1,
      @NonNull ProductDiscountTagView discountTextView2,
      @NonNull ProductDiscountTagView discountTextView3,
      @NonNull RobotoTextView subTitleTextView, @NonNull RobotoTextView titleTextView,
      @NonNull RobotoTextView totalAmountTextView, @NonNull RatingShopeePanel_ ratingPanel,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrierBottom = barrierBottom;
    this.actionIconImageView = actionIconImageView;
    this.chatHeaderTextView = chatHeaderTextView;
    this.line = line;
    this.arrowImage = arrowImage;
    this.itemImageView = itemImageView;
    this.chatTextView = chatTextView;
    this.shopIcon = shopIcon;
    this.createdTextView = createdTextView;
    this.detailTextView = detailTextView;
    this.itemNameTextView = itemNameTextView;
    this.shopNameTextView = shopNameTextView;
    this.statusTextView = statusTextView;
    this.discountTextView1 = discountTextView1;
    this.discountTextView2 = discountTextView2;
    this.discountTextView3 = discountTextView3;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.ratingPanel = ratingPanel;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, the same instance bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActionRequiredItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionRequiredItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(LayoutIds.action_required_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree; it performs no inflation and does not change the views it
   * finds.
   */
  @NonNull
  public static ActionRequiredItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields are declared. This order decides which id is
      // reported when several views are missing.
      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Barriers go through the same null check as visible views, so a layout without barrier1
      // fails binding here.
      id = ViewIds.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = ViewIds.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = ViewIds.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = ViewIds.actionIconImageView;
      ImageView actionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionIconImageView == null) {
        break missingId;
      }

      id = ViewIds.chatHeaderTextView;
      RobotoTextView chatHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderTextView == null) {
        break missingId;
      }

      // Assigning to View means any view class found under this id passes without a cast failure.
      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ViewIds.itemImageView;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = ViewIds.chatTextView;
      RobotoTextView chatTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTextView == null) {
        break missingId;
      }

      id = ViewIds.shopIcon;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = ViewIds.createdTextView;
      RobotoTextView createdTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdTextView == null) {
        break missingId;
      }

      id = ViewIds.detailTextView;
      RobotoTextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = ViewIds.itemNameTextView;
      RobotoTextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = ViewIds.shopNameTextView;
      RobotoTextView shopNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTextView == null) {
        break missingId;
      }

      id = ViewIds.statusTextView;
      RobotoTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = ViewIds.discountTextView1;
      ProductDiscountTagView discountTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView1 == null) {
        break missingId;
      }

      // Example: with discountTextView1 present and discountTextView2 absent, id holds
      // ViewIds.discountTextView2 when the block exits. discountTextView3 is then never looked up,
      // even if it is also absent.
      id = ViewIds.discountTextView2;
      ProductDiscountTagView discountTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView2 == null) {
        break missingId;
      }

      id = ViewIds.discountTextView3;
      ProductDiscountTagView discountTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView3 == null) {
        break missingId;
      }

      id = ViewIds.subTitleTextView;
      RobotoTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ViewIds.totalAmountTextView;
      RobotoTextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      // A view of another class under this id fails with ClassCastException at this assignment,
      // not with the missing-view message.
      id = ViewIds.ratingPanel;
      RatingShopeePanel_ ratingPanel = ViewBindings.findChildViewById(rootView, id);
      if (ratingPanel == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-four views were found.
      id = ViewIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root class
      // is reported only when no view is missing.
      return new ActionRequiredItemLayoutBinding((ConstraintLayout) rootView, progressWheel,
          barrier1, barrier2, barrierBottom, actionIconImageView, chatHeaderTextView, line,
          arrowImage, itemImageView, chatTextView, shopIcon, createdTextView, detailTextView,
          itemNameTextView, shopNameTextView, statusTextView, discountTextView1,
          discountTextView2, discountTextView3, subTitleTextView, titleTextView,
          totalAmountTextView, ratingPanel, contentFrame);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. It
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
