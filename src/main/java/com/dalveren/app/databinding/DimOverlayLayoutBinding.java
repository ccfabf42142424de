/*
 * Wraps the dim-overlay layout, which binds no child views, so the holder carries only its
 * FrameLayout root. inflate expands LayoutIds.dim_overlay_layout, and bind merely checks that root
 * for null and casts it.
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

public final class DimOverlayLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DimOverlayLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dim_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimOverlayLayoutBinding bind(@NonNull View rootView) {
    // bind is public, so this check guards direct callers despite the annotation; a root that is
    // not a FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DimOverlayLayoutBinding((FrameLayout) rootView);
  }
}
