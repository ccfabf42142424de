/*
 * Binds a ConstraintLayout-rooted log screen holding a SwitchCompat, two appkit
 * FloatingActionButtons (not the material ones), a RecyclerView and a SwipeRefreshLayout. inflate
 * makes the root without attaching it, adds it to the parent when attachToParent is true, and
 * always passes the root to bind. bind resolves the five children in a fixed order and builds the
 * binding only if none is missing. The first missing child stops the search and is named in the
 * thrown exception.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtefen.android.appkit.floating.FloatingActionButton;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class TrackLogViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final FloatingActionButton firstFab;

  @NonNull
  public final FloatingActionButton secondFab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public TrackLogViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull FloatingActionButton firstFab,
      @NonNull FloatingActionButton secondFab, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.firstFab = firstFab;
    this.secondFab = secondFab;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackLogViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it set the root's layout parameters, while
    // the branch below decides whether the root is added.
    View root = inflater.inflate(LayoutIds.track_log_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackLogViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackLogViewLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // id tracks the lookup in progress. If the switch and both buttons resolve but the
    // RecyclerView does not, the break leaves id at the RecyclerView's ID and the
    // SwipeRefreshLayout is never looked up.
    missingId: {
      id = ViewIds.track_log_switch;
      SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = ViewIds.track_log_first_fab;
      FloatingActionButton firstFab =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (firstFab == null) {
        break missingId;
      }

      id = ViewIds.track_log_second_fab;
      FloatingActionButton secondFab =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (secondFab == null) {
        break missingId;
      }

      id = ViewIds.track_log_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.track_log_swipe_refresh;
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass. A wrong root type
      // therefore throws ClassCastException rather than the missing-view exception.
      return new TrackLogViewLayoutBinding((ConstraintLayout) rootView, switchCompat, firstFab,
          secondFab, recyclerView, swipeRefresh);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
