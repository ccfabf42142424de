/*
 * Binds a location selection layout: a RelativeLayout root holding a ListView, back, clear and
 * menu ImageButtons, a nested RelativeLayout search bar, an empty-state TextView and a
 * ProgressBar. inflate creates the tree, and bind resolves all seven children by ID in field
 * order. It builds the binding only when every child is found. The search stops at the first
 * failure, so the message names one ID even when several are absent.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class LocationSelectionCompatViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageButton backButton;

  /**
   * A child RelativeLayout found by ID, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton menuButton;

  public LocationSelectionCompatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull ImageButton backButton,
      @NonNull RelativeLayout searchBar, @NonNull ImageButton clearButton,
      @NonNull TextView emptyText, @NonNull ProgressBar progressBar,
      @NonNull ImageButton menuButton) {
    this.rootView = rootView;
    this.listView = listView;
    this.backButton = backButton;
    this.searchBar = searchBar;
    this.clearButton = clearButton;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectionCompatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectionCompatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs. parent is still
    // passed so the root gets matching layout params.
    View root = inflater.inflate(LayoutIds.locationSelectionCompatView, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectionCompatViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.locationListView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.locationBackButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The variable's type makes this a RelativeLayout. A different view class under this ID
      // fails with ClassCastException, not with the missing-ID error.
      id = ViewIds.locationSearchBar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.locationClearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.locationEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.locationProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.locationMenuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point. The root cast is the last check and fails
      // with ClassCastException if the root is not a RelativeLayout.
      return new LocationSelectionCompatViewBinding((RelativeLayout) rootView, listView, backButton,
          searchBar, clearButton, emptyText, progressBar, menuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
