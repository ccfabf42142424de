/*
 * Wraps the location selection layout so callers get its nine required child views as typed final
 * fields instead of repeated lookups. Either inflate overload produces the root view and hands it
 * to bind. bind resolves each child by id in a fixed order, stops at the first one that is absent,
 * and only then constructs the instance. Because the constructor only stores references, an
 * instance built through bind always holds views from the single tree whose root getRoot returns.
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

public final class LocationSelectionViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView locationFirstText;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ListView locationList;

  @NonNull
  public final RelativeLayout locationPanel;

  @NonNull
  public final ImageButton locationFirstButton;

  @NonNull
  public final FrameLayout locationFrame;

  @NonNull
  public final TextView locationSecondText;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final ImageButton locationSecondButton;

  /**
   * Assigns the given views without any lookup or check; bind is the path that confirms each one
   * exists under the root first.
   */
  public LocationSelectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationFirstText, @NonNull LinearLayout locationContainer,
      @NonNull ListView locationList, @NonNull RelativeLayout locationPanel,
      @NonNull ImageButton locationFirstButton, @NonNull FrameLayout locationFrame,
      @NonNull TextView locationSecondText, @NonNull ProgressBar locationProgress,
      @NonNull ImageButton locationSecondButton) {
    this.rootView = rootView;
    this.locationFirstText = locationFirstText;
    this.locationContainer = locationContainer;
    this.locationList = locationList;
    this.locationPanel = locationPanel;
    this.locationFirstButton = locationFirstButton;
    this.locationFrame = locationFrame;
    this.locationSecondText = locationSecondText;
    this.locationProgress = locationProgress;
    this.locationSecondButton = locationSecondButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which bind needs because it casts that view to RelativeLayout; parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(LayoutIds.locationSelectionView, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
      // true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Lookups run in field order; for example, if locationFirstText and locationContainer are
      // found but locationList is not, id is left at ViewIds.locationList and the thrown message
      // names that resource.
      id = ViewIds.locationFirstText;
      // findChildViewById searches below the root but never matches the root itself, and its
      // generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of yielding null.
      TextView locationFirstText = ViewBindings.findChildViewById(rootView, id);
      if (locationFirstText == null) {
        break missingId;
      }

      id = ViewIds.locationContainer;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = ViewIds.locationList;
      ListView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = ViewIds.locationPanel;
      RelativeLayout locationPanel = ViewBindings.findChildViewById(rootView, id);
      if (locationPanel == null) {
        break missingId;
      }

      id = ViewIds.locationFirstButton;
      ImageButton locationFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (locationFirstButton == null) {
        break missingId;
      }

      id = ViewIds.locationFrame;
      FrameLayout locationFrame = ViewBindings.findChildViewById(rootView, id);
      if (locationFrame == null) {
        break missingId;
      }

      id = ViewIds.locationSecondText;
      TextView locationSecondText = ViewBindings.findChildViewById(rootView, id);
      if (locationSecondText == null) {
        break missingId;
      }

      id = ViewIds.locationProgress;
      ProgressBar locationProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationProgress == null) {
        break missingId;
      }

      id = ViewIds.locationSecondButton;
      ImageButton locationSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (locationSecondButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast runs after them, so a missing
      // child is reported before a root that is not a RelativeLayout.
      return new LocationSelectionViewBinding((RelativeLayout) rootView, locationFirstText,
          locationContainer, locationList, locationPanel, locationFirstButton, locationFrame,
          locationSecondText, locationProgress, locationSecondButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
