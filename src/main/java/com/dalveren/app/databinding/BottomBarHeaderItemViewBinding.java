/*
 * Gives typed access to the views of a bottom-bar header item laid out in a ConstraintLayout: a
 * badge, a guideline, two icons, a divider, a label and a title. inflate and inflateAttach create
 * the layout and hand its root to bind. bind finds every child by id in a fixed order and builds
 * the binding only once all seven are present. A missing child stops the search at once and
 * surfaces as a NullPointerException naming that id, so any later ids are not checked.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.BadgeView_;
import com.dalveren.widget.MitraTextView;

public final class BottomBarHeaderItemViewBinding implements ViewBinding {
  @NonNull
  public final BadgeView_ badge;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MitraTextView titleText;

  @NonNull
  public final ImageView secondaryIcon;

  public BottomBarHeaderItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView_ badge, @NonNull Guideline guideline, @NonNull ImageView icon,
      @NonNull ImageView secondaryIcon, @NonNull View divider, @NonNull TextView label,
      @NonNull MitraTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.guideline = guideline;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.divider = divider;
    this.label = label;
    // The constructor parameter is named title but is stored in titleText; bind passes the
    // bottom_bar_title view here.
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarHeaderItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null records its id and breaks out of this block, skipping the
    // return and reaching the throw. For example, a layout that lacks only the divider fails with
    // the divider id, even though label and title were never searched.
    missingId: {
      BadgeView_ badge = ViewBindings.findChildViewById(rootView, ViewIds.bottom_bar_badge);
      if (badge == null) {
        id = ViewIds.bottom_bar_badge;
        break missingId;
      }
      Guideline guideline = ViewBindings.findChildViewById(rootView, ViewIds.bottom_bar_guideline);
      if (guideline == null) {
        id = ViewIds.bottom_bar_guideline;
        break missingId;
      }
      ImageView icon = ViewBindings.findChildViewById(rootView, ViewIds.bottom_bar_icon);
      if (icon == null) {
        id = ViewIds.bottom_bar_icon;
        break missingId;
      }
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, ViewIds.bottom_bar_secondary_icon);
      if (secondaryIcon == null) {
        id = ViewIds.bottom_bar_secondary_icon;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, ViewIds.bottom_bar_divider);
      if (divider == null) {
        id = ViewIds.bottom_bar_divider;
        break missingId;
      }
      TextView label = ViewBindings.findChildViewById(rootView, ViewIds.bottom_bar_label);
      if (label == null) {
        id = ViewIds.bottom_bar_label;
        break missingId;
      }
      MitraTextView title = ViewBindings.findChildViewById(rootView, ViewIds.bottom_bar_title);
      if (title == null) {
        id = ViewIds.bottom_bar_title;
        break missingId;
      }
      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of another
      // type passes every check and then throws ClassCastException here.
      return new BottomBarHeaderItemViewBinding((ConstraintLayout) rootView, badge, guideline, icon,
          secondaryIcon, divider, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomBarHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static BottomBarHeaderItemViewBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated; the view is added by hand
    // below when attachToParent is true.
    View root = inflater.inflate(LayoutIds.bottom_bar_header_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
