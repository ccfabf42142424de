/*
 * Binds a layout made of a single FrameLayout with no child views to look up, so bind only checks
 * the root for null and casts it. inflate and inflateAttach inflate that layout and return the
 * binding, and inflateAttach can also add the root to a parent.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.app.LayoutIds;

public final class BottomBarItemWrapperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public BottomBarItemWrapperBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarItemWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout, because there is no id lookup
    // to report the problem otherwise.
    return new BottomBarItemWrapperBinding((FrameLayout) rootView);
  }

  @NonNull
  public static BottomBarItemWrapperBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bottom_bar_item_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }
}
