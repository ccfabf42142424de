/*
 * Binds the ratingView layout to typed fields for three RobotoButtons, a LinearLayout, an
 * ImageView and a RobotoTextView, held under a RelativeLayout root. Both inflate overloads build
 * the tree and hand it to bind. bind looks up six ids in a fixed order and throws with the
 * resource name of the first one absent. A returned binding always has every field set, and each
 * field matches its cast type.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class RatingShopeeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RobotoButton firstButton;

  @NonNull
  public final RobotoButton secondButton;

  @NonNull
  public final RobotoButton thirdButton;

  /**
   * Looked up via ViewIds.ratingContainer, so it is a descendant and never the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Filled from ViewIds.ratingText, the last id checked.
   */
  @NonNull
  public final RobotoTextView text;

  public RatingShopeeViewBinding(@NonNull RelativeLayout root,
      @NonNull RobotoButton firstButton, @NonNull RobotoButton secondButton,
      @NonNull RobotoButton thirdButton, @NonNull LinearLayout container,
      @NonNull ImageView image, @NonNull RobotoTextView text) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.container = container;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RatingShopeeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingShopeeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses LayoutIds.ratingView. The resulting tree must contain all six rating ids for bind to
    // succeed. attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(LayoutIds.ratingView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingShopeeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is first, second and third button, then container, image, text. For example, a
    // tree with all three buttons but no container and no text breaks at ratingContainer and
    // reports that id.
    missingId: {
      id = ViewIds.ratingFirstButton;
      RobotoButton firstButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.ratingSecondButton;
      RobotoButton secondButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.ratingThirdButton;
      RobotoButton thirdButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.ratingContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.ratingImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.ratingText;
      RobotoTextView text = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups, so a missing child is reported before a
      // wrong root type.
      return new RatingShopeeViewBinding((RelativeLayout) rootView, firstButton, secondButton,
          thirdButton, container, image, text);
    }
    // getResourceName turns the numeric id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
