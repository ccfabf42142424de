/*
 * Inflates the item_forbidden_type_header layout with a LinearLayout root and binds a title
 * TextView and a divider View. bind looks up title_view first, then divider_view, and throws
 * naming whichever ID is absent first. Both inflate overloads return bind's result.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ItemForbiddenTypeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  /**
   * Takes the title before the divider, matching bind's lookup order, while the fields are
   * declared divider first.
   */
  public ItemForbiddenTypeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForbiddenTypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForbiddenTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches once when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_forbidden_type_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForbiddenTypeHeaderBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id = ViewIds.title_view;
    // If both children are missing, only title_view is reported, because the block exits at the
    // first miss.
    missingId: {
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemForbiddenTypeHeaderBinding((LinearLayout) rootView, titleView, dividerView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
