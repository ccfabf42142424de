/*
 * Binds the edit-tools layout, a RelativeLayout root with an icon and two LinearLayout tool rows,
 * to typed fields. inflate loads the layout resource and passes the root to bind, which resolves
 * the icon, the first row and the second row in that order. bind throws on the first absent child,
 * so a returned instance always carries all three views.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;

public final class MediaSdkLayoutEditToolsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout firstToolsLayout;

  @NonNull
  public final LinearLayout secondToolsLayout;

  public MediaSdkLayoutEditToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconView, @NonNull LinearLayout firstToolsLayout,
      @NonNull LinearLayout secondToolsLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.firstToolsLayout = firstToolsLayout;
    this.secondToolsLayout = secondToolsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutEditToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutEditToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching, if requested, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.mediaSdkLayoutEditTools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutEditToolsBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      id = ViewIds.editToolsIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so id always points at the child being
      // resolved.
      id = ViewIds.editToolsFirstLayout;
      LinearLayout firstToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstToolsLayout == null) {
        break missingId;
      }

      id = ViewIds.editToolsSecondLayout;
      LinearLayout secondToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondToolsLayout == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws ClassCastException
      // only when all three children exist.
      return new MediaSdkLayoutEditToolsBinding((RelativeLayout) rootView, iconView,
          firstToolsLayout, secondToolsLayout);
    }
    // For example, with the icon and first row present but the second row absent, id holds the
    // second row id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
