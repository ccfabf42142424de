/*
 * Binds a layout whose root is a FrameLayout with no child views exposed, so the binding carries
 * only the root. inflate builds the tree and passes it to bind, which checks for null and casts
 * without any id lookups.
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

public final class CameraSelfieOverlayLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CameraSelfieOverlayLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSelfieOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSelfieOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.camera_selfie_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSelfieOverlayLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. The cast below still
    // fails with a ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CameraSelfieOverlayLayoutBinding((FrameLayout) rootView);
  }
}
