/*
 * Binds a popup frame: a LinearLayout root holding an item container LinearLayout and top and
 * bottom image views. inflate loads the layout resource and passes the root to bind. bind resolves
 * the three children by id in the order container, top image, bottom image, and throws naming the
 * first one absent.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class FancyPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Is the LinearLayout found under ViewIds.popupItemContainer, a separate view from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout popupItemContainer;

  @NonNull
  public final ImageView popupTopImage;

  @NonNull
  public final ImageView popupBottomImage;

  public FancyPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupItemContainer, @NonNull ImageView popupTopImage,
      @NonNull ImageView popupBottomImage) {
    this.rootView = rootView;
    this.popupItemContainer = popupItemContainer;
    this.popupTopImage = popupTopImage;
    this.popupBottomImage = popupBottomImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FancyPopupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup, so after a break it always names the view whose lookup
    // returned null.
    missingId: {
      id = ViewIds.popupItemContainer;
      LinearLayout popupItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupItemContainer == null) {
        break missingId;
      }

      id = ViewIds.popupTopImage;
      ImageView popupTopImage = ViewBindings.findChildViewById(rootView, id);
      if (popupTopImage == null) {
        break missingId;
      }

      id = ViewIds.popupBottomImage;
      ImageView popupBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (popupBottomImage == null) {
        break missingId;
      }

      // Only reached with all three children present; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FancyPopupLayoutBinding((LinearLayout) rootView, popupItemContainer,
          popupTopImage, popupBottomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FancyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FancyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The root is added to it
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fancyPopupLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
