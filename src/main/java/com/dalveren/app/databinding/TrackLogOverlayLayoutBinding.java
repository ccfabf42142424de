/*
 * Binds a FrameLayout-rooted overlay whose only required child is a material FloatingActionButton.
 * inflate produces the unattached root, adds it to the parent if asked, and hands it to bind. bind
 * finds the button by ID and throws with that ID's resource name when it is absent.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class TrackLogOverlayLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  public TrackLogOverlayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackLogOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters; addView happens only in
    // the branch below.
    View root = inflater.inflate(LayoutIds.track_log_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackLogOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackLogOverlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. id, already set to the button's ID, is then
    // resolved to its resource name for the exception text.
    missingId: {
      id = ViewIds.track_log_overlay_fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new TrackLogOverlayLayoutBinding((FrameLayout) rootView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
