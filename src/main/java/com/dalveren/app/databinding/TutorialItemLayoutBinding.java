/*
 * Binds a RelativeLayout-rooted tutorial item holding a RobotoButton and an ImageView. inflate
 * creates the root unattached, adds it to the parent if asked, then calls bind. bind looks up the
 * button and then the image by ID and throws with the first absent view's resource name.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class TutorialItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton button;

  @NonNull
  public final ImageView imageView;

  public TutorialItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RobotoButton button,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent provides only layout parameters; the caller's flag
    // controls the addView below.
    View root = inflater.inflate(LayoutIds.tutorial_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the image, so when both are missing the message names only the
    // button's ID.
    missingId: {
      id = ViewIds.tutorial_item_button;
      RobotoButton button = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.tutorial_item_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Both children exist at this point. The root must be a RelativeLayout, or the cast throws.
      return new TutorialItemLayoutBinding((RelativeLayout) rootView, button, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
