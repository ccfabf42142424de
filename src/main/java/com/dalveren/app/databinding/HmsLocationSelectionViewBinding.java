/*
 * Builds typed access to a location selection layout's root and nine child views, either by
 * inflating the layout or by wrapping a root that already exists. Both inflate overloads end in
 * bind. bind looks up each required child by id under the root, casts the root to RelativeLayout
 * and passes everything to the constructor, which stores each view once in a final field. If a
 * child is missing, or a found view or the root has the wrong class, bind throws, so it never
 * returns a partly filled binding.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

/**
 * Every field holds a non-null view once construction succeeds, because bind only calls the
 * constructor after each lookup has found its view.
 */
public final class HmsLocationSelectionViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ListView locationList;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the order in which bind looks views up, not the field order. Several
   * parameters share a type: two ImageButtons, two TextViews and two RelativeLayouts. Swapping two
   * of them would still compile but would store the wrong views.
   */
  public HmsLocationSelectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull LinearLayout locationContainer,
      @NonNull ListView locationList, @NonNull RelativeLayout searchLayout,
      @NonNull ImageButton backButton, @NonNull FrameLayout loadingContainer,
      @NonNull TextView statusText, @NonNull ProgressBar progressBar,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.locationContainer = locationContainer;
    this.locationList = locationList;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.searchLayout = searchLayout;
    this.statusText = statusText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static HmsLocationSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true with a non-null parent; otherwise addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static HmsLocationSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attach set to true returns
    // the parent instead of the new root that bind needs. The parent still supplies layout params,
    // and attaching is done separately with addView.
    View root = inflater.inflate(LayoutIds.hms_location_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the views under rootView, not rootView itself. The root must be a
   * RelativeLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static HmsLocationSelectionViewBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id for the error.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = ViewIds.location_title;
      // Assigning the found view to a typed local checks its class, so a view with this id of
      // another type throws ClassCastException instead of breaking out.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = ViewIds.location_list;
      ListView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = ViewIds.location_search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.location_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.location_loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = ViewIds.location_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.location_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.location_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new HmsLocationSelectionViewBinding((RelativeLayout) rootView, title,
          locationContainer, locationList, searchLayout, backButton, loadingContainer, statusText,
          progressBar, closeButton);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view.
    // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
