/*
 * Binds a tab layout whose FrameLayout root holds a login prompt view and a web page view. inflate
 * inflates the layout unattached, optionally adds it to the given parent, then calls bind to find
 * both children by id. The binding exists only if both are present; otherwise a
 * NullPointerException names the missing one.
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

import com.dalveren.app.WebPageWrapView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.AskLoginView_;

public final class FollowTabLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AskLoginView_ askLoginView;

  @NonNull
  public final WebPageWrapView webPageView;

  public FollowTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull AskLoginView_ askLoginView,
      @NonNull WebPageWrapView webPageView) {
    this.rootView = rootView;
    this.askLoginView = askLoginView;
    this.webPageView = webPageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // The login prompt is checked first, so if both children are missing the error names
    // askLoginView.
    missingId: {
      id = ViewIds.askLoginView;
      AskLoginView_ askLoginView = ViewBindings.findChildViewById(rootView, id);
      if (askLoginView == null) {
        break missingId;
      }

      id = ViewIds.webPageView;
      WebPageWrapView webPageView = ViewBindings.findChildViewById(rootView, id);
      if (webPageView == null) {
        break missingId;
      }

      // Both children were found here; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FollowTabLayoutBinding((FrameLayout) rootView, askLoginView, webPageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FollowTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs.
    // Adding to parent is done separately and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.followTabLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
