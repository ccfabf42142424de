/*
 * Binds the views of a camera cropping layout inside a ConstraintLayout: a top view, start and end
 * spaces, and left and right guide views. The inflate methods produce the root, and bind resolves
 * each child by id in turn. It builds the binding only when all five children are present; the
 * first absent one ends the search with a NullPointerException that carries its resource name.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

public final class CameraCroppingViewLayoutBinding implements ViewBinding {
  @NonNull
  public final Space endSpace;

  @NonNull
  public final View leftGuide;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View rightGuide;

  @NonNull
  public final Space startSpace;

  @NonNull
  public final View topView;

  /**
   * Parameters come in lookup order, which differs from the order in which the fields are declared
   * and assigned; bind relies on this positional order when it calls the constructor.
   */
  public CameraCroppingViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topView, @NonNull Space startSpace, @NonNull Space endSpace,
      @NonNull View leftGuide, @NonNull View rightGuide) {
    this.rootView = rootView;
    this.endSpace = endSpace;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.startSpace = startSpace;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraCroppingViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks out, so control skips the return and reaches the throw
    // after the block; id is always assigned on that path.
    missingId: {
      View topView = ViewBindings.findChildViewById(rootView, ViewIds.crop_top_view);
      if (topView == null) {
        id = ViewIds.crop_top_view;
        break missingId;
      }
      Space startSpace = ViewBindings.findChildViewById(rootView, ViewIds.crop_start_space);
      if (startSpace == null) {
        id = ViewIds.crop_start_space;
        break missingId;
      }
      Space endSpace = ViewBindings.findChildViewById(rootView, ViewIds.crop_end_space);
      if (endSpace == null) {
        id = ViewIds.crop_end_space;
        break missingId;
      }
      View leftGuide = ViewBindings.findChildViewById(rootView, ViewIds.crop_left_guide);
      if (leftGuide == null) {
        id = ViewIds.crop_left_guide;
        break missingId;
      }
      View rightGuide = ViewBindings.findChildViewById(rootView, ViewIds.crop_right_guide);
      if (rightGuide == null) {
        id = ViewIds.crop_right_guide;
        break missingId;
      }
      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than a missing-view error.
      return new CameraCroppingViewLayoutBinding((ConstraintLayout) rootView, topView, startSpace,
          endSpace, leftGuide, rightGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CameraCroppingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static CameraCroppingViewLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.camera_cropping_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
