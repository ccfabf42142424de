/*
 * Binds the performance layout, a LinearLayout root holding a title TextView and three
 * SettingTwoLineItemView_ rows exposed as final fields. inflate produces the root and calls bind.
 * bind resolves the title and the three rows in order, stops at the first one absent, and
 * otherwise builds the instance.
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
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_;

public final class PerformanceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView performanceTitle;

  @NonNull
  public final SettingTwoLineItemView_ performanceFirstItem;

  @NonNull
  public final SettingTwoLineItemView_ performanceSecondItem;

  @NonNull
  public final SettingTwoLineItemView_ performanceThirdItem;

  /**
   * Stores the references as passed; bind is the path that has found each one under the root.
   */
  public PerformanceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView performanceTitle,
      @NonNull SettingTwoLineItemView_ performanceFirstItem,
      @NonNull SettingTwoLineItemView_ performanceSecondItem,
      @NonNull SettingTwoLineItemView_ performanceThirdItem) {
    this.rootView = rootView;
    this.performanceTitle = performanceTitle;
    this.performanceFirstItem = performanceFirstItem;
    this.performanceSecondItem = performanceSecondItem;
    this.performanceThirdItem = performanceThirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(LayoutIds.performanceLayout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = ViewIds.performanceTitle;
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // this id but another class throws ClassCastException rather than reaching the missing-view
      // path.
      TextView performanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (performanceTitle == null) {
        break missingId;
      }

      id = ViewIds.performanceFirstItem;
      SettingTwoLineItemView_ performanceFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (performanceFirstItem == null) {
        break missingId;
      }

      id = ViewIds.performanceSecondItem;
      SettingTwoLineItemView_ performanceSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (performanceSecondItem == null) {
        break missingId;
      }

      // Example: if the title, first and second items are found but this third one is missing, id
      // is left at ViewIds.performanceThirdItem and the thrown message names it.
      id = ViewIds.performanceThirdItem;
      SettingTwoLineItemView_ performanceThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (performanceThirdItem == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all four lookups succeed.
      return new PerformanceLayoutBinding((LinearLayout) rootView, performanceTitle,
          performanceFirstItem, performanceSecondItem, performanceThirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
