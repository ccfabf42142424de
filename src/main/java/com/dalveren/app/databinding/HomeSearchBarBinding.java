/*
 * Gives typed access to a search bar layout's views, from a fresh inflate or an existing root.
 * bind looks up eight child views by id, takes the root itself as the search row and passes all of
 * them to the constructor. Any missing child stops bind with an exception that names that id. The
 * root is stored twice, as rootView and as searchRow, so both fields always point at the same
 * LinearLayout.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.design.badgeview.BadgeView;

public final class HomeSearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BadgeView cartBadge;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final BadgeView chatBadge;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView searchHint;

  /**
   * Same object as rootView in every binding built by bind.
   */
  @NonNull
  public final LinearLayout searchRow;

  /**
   * Parameter order follows bind's lookups, not the field order. bind passes the same root for
   * both rootView and searchRow.
   */
  public HomeSearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchIcon,
      @NonNull BadgeView cartBadge, @NonNull ImageView chatIcon, @NonNull BadgeView chatBadge,
      @NonNull ImageView notificationIcon, @NonNull ConstraintLayout searchContainer,
      @NonNull LinearLayout searchRow, @NonNull TextView searchHint,
      @NonNull ImageView scanIcon) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.chatIcon = chatIcon;
    this.chatBadge = chatBadge;
    this.notificationIcon = notificationIcon;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.scanIcon = scanIcon;
    this.searchHint = searchHint;
    this.searchRow = searchRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView below, because inflating with attach set to true
    // would return the parent instead of the root.
    View root = inflater.inflate(LayoutIds.home_search_bar, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBarBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id for the error.
    int id;
    missingId: {
      id = ViewIds.search_icon;
      // The typed assignment checks the class, so a view with this id that is not an ImageView
      // throws ClassCastException.
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.cart_badge;
      BadgeView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = ViewIds.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = ViewIds.chat_badge;
      BadgeView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = ViewIds.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // The search row is the root itself, so it is cast rather than looked up, since the lookups
      // never return the root. Because the cast runs partway through, a root of the wrong type
      // throws ClassCastException before search_hint and scan_icon are checked.
      LinearLayout searchRow = (LinearLayout) rootView;

      id = ViewIds.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = ViewIds.scan_icon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      // searchRow fills both the rootView and the searchRow parameters.
      return new HomeSearchBarBinding(searchRow, searchIcon, cartBadge, chatIcon, chatBadge,
          notificationIcon, searchContainer, searchRow, searchHint, scanIcon);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
