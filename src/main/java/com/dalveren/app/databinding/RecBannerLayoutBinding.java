/*
 * Binds the recBannerLayout tree: the LinearLayout root, exposed as both root and container, plus
 * one required ImageView found under bannerImage. inflate hands the new tree to bind. bind returns
 * a binding only when that image is present and otherwise throws naming the id.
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

public final class RecBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  public RecBannerLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView image) {
    this.root = root;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; addView below attaches it when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.recBannerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast inside the block but before the lookup. A root that is not a LinearLayout therefore
      // throws ClassCastException even when bannerImage is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.bannerImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new RecBannerLayoutBinding((LinearLayout) rootView, container, image);
    }
    // bannerImage is the only id ever tried, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
