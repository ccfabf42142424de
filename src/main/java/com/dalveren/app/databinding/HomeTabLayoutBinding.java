/*
 * Binds a layout whose FrameLayout root holds one WebPageWrapView. The binding comes either from a
 * fresh inflate or from an existing root passed to bind, and a missing web_page_wrap child makes
 * bind throw with that id's name.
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

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.WebPageWrapView;

public final class HomeTabLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebPageWrapView webPageWrap;

  /**
   * Called only from bind, after the child lookup has succeeded.
   */
  public HomeTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull WebPageWrapView webPageWrap) {
    this.rootView = rootView;
    this.webPageWrap = webPageWrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching here would make inflate return the parent
    // instead of the root.
    View root = inflater.inflate(LayoutIds.home_tab_layout, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name it if the lookup fails.
    int id;
    missingId: {
      id = ViewIds.web_page_wrap;
      WebPageWrapView webPageWrap = ViewBindings.findChildViewById(rootView, id);
      if (webPageWrap == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new HomeTabLayoutBinding((FrameLayout) rootView, webPageWrap);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
