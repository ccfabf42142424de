/*
 * Binds action_bar_rn_layout: a RelativeLayout root holding two FrameLayout containers and a
 * LinearLayout of actions. inflate builds the tree, optionally adds it to the parent, then bind
 * resolves the three children by id. bind fails with the first missing child's resource name, so a
 * returned binding never holds null.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class ActionBarRnLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final LinearLayout actionsLayout;

  public ActionBarRnLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull LinearLayout actionsLayout) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.actionsLayout = actionsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarRnLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so on break it names the first missing child, checked in the
    // order leftContainer, rightContainer, actionsLayout.
    missingId: {
      id = ViewIds.leftContainer;
      // Searches below rootView only. A child with this id but another class throws
      // ClassCastException on assignment.
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ViewIds.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root throws ClassCastException
      // here.
      return new ActionBarRnLayoutBinding((RelativeLayout) rootView, leftContainer, rightContainer,
          actionsLayout);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActionBarRnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarRnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind gets the layout root, not the parent. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.action_bar_rn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
