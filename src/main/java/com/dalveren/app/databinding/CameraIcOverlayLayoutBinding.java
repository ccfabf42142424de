/*
 * Binds an overlay layout with a ConstraintLayout root that holds top, left, right and bottom
 * views around an icon and a label, plus a RotatingViewGroup. The inflate methods produce the root
 * and pass it to bind, which looks up the seven children by id in order and builds the binding
 * only if all of them exist. Otherwise it throws a NullPointerException that names the first
 * missing id. The root is kept in a field called rootLayout, which getRoot returns.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.image.RotatingViewGroup;

public final class CameraIcOverlayLayoutBinding implements ViewBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RobotoTextView label;

  @NonNull
  public final View leftView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RotatingViewGroup rotatingGroup;

  @NonNull
  public final View rightView;

  @NonNull
  public final View topView;

  /**
   * Parameter order matches the lookup order in bind. Several parameters share the View type, so
   * it is bind's positional call that keeps topView, leftView, rightView and bottomView in their
   * intended fields.
   */
  public CameraIcOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topView, @NonNull ImageView icon, @NonNull View leftView,
      @NonNull View rightView, @NonNull RobotoTextView label, @NonNull View bottomView,
      @NonNull RotatingViewGroup rotatingGroup) {
    this.rootLayout = rootView;
    this.bottomView = bottomView;
    this.icon = icon;
    this.leftView = leftView;
    this.rightView = rightView;
    this.label = label;
    this.topView = topView;
    this.rotatingGroup = rotatingGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CameraIcOverlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its id and breaks to the throw after this block. For instance, if
    // only the rotating group is absent, all six earlier views are found and then discarded before
    // the error names ic_overlay_rotating_group.
    missingId: {
      View topView = ViewBindings.findChildViewById(rootView, ViewIds.ic_overlay_top);
      if (topView == null) {
        id = ViewIds.ic_overlay_top;
        break missingId;
      }
      ImageView icon = ViewBindings.findChildViewById(rootView, ViewIds.ic_overlay_icon);
      if (icon == null) {
        id = ViewIds.ic_overlay_icon;
        break missingId;
      }
      View leftView = ViewBindings.findChildViewById(rootView, ViewIds.ic_overlay_left);
      if (leftView == null) {
        id = ViewIds.ic_overlay_left;
        break missingId;
      }
      View rightView = ViewBindings.findChildViewById(rootView, ViewIds.ic_overlay_right);
      if (rightView == null) {
        id = ViewIds.ic_overlay_right;
        break missingId;
      }
      RobotoTextView label = ViewBindings.findChildViewById(rootView, ViewIds.ic_overlay_label);
      if (label == null) {
        id = ViewIds.ic_overlay_label;
        break missingId;
      }
      View bottomView = ViewBindings.findChildViewById(rootView, ViewIds.ic_overlay_bottom);
      if (bottomView == null) {
        id = ViewIds.ic_overlay_bottom;
        break missingId;
      }
      RotatingViewGroup rotatingGroup = ViewBindings.findChildViewById(rootView, ViewIds.ic_overlay_rotating_group);
      if (rotatingGroup == null) {
        id = ViewIds.ic_overlay_rotating_group;
        break missingId;
      }
      // The cast to ConstraintLayout comes after all lookups, so a root of another type fails only
      // at this point.
      return new CameraIcOverlayLayoutBinding((ConstraintLayout) rootView, topView, icon, leftView,
          rightView, label, bottomView, rotatingGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CameraIcOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static CameraIcOverlayLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached to here; when
    // attachToParent is true the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.camera_ic_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
