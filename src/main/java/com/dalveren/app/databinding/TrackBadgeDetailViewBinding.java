/*
 * Binds a ConstraintLayout-rooted layout containing four RobotoTextViews. inflate builds the tree
 * unattached, adds it to the parent only when asked, and passes the root to bind. bind finds the
 * four text views by ID in order and constructs the binding only when every one exists. Otherwise
 * it throws, naming the first absent ID.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class TrackBadgeDetailViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView firstTextView;

  @NonNull
  public final RobotoTextView secondTextView;

  @NonNull
  public final RobotoTextView thirdTextView;

  @NonNull
  public final RobotoTextView fourthTextView;

  public TrackBadgeDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView firstTextView, @NonNull RobotoTextView secondTextView,
      @NonNull RobotoTextView thirdTextView, @NonNull RobotoTextView fourthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackBadgeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false applies the parent's layout parameters
    // to the root. Adding it is left to the attachToParent branch, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(LayoutIds.track_badge_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBadgeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackBadgeDetailViewBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup. So if the second text view is missing, the break leaves
    // id equal to that view's ID even though the first was found, and only that ID reaches the
    // message.
    missingId: {
      id = ViewIds.track_badge_first_text;
      RobotoTextView firstTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.track_badge_second_text;
      RobotoTextView secondTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.track_badge_third_text;
      RobotoTextView thirdTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds.track_badge_fourth_text;
      RobotoTextView fourthTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The root is cast to ConstraintLayout,
      // so a layout with another root type fails here.
      return new TrackBadgeDetailViewBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, thirdTextView, fourthTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
