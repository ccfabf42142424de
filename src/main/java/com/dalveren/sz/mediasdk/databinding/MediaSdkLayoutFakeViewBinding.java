/*
 * Wraps the fake-view layout in typed final fields: a RelativeLayout root containing an edit tool
 * view, an inner RelativeLayout and a Roboto text view. inflate loads the layout resource and
 * hands the root to bind. bind looks up each child by ID in a fixed order and either builds the
 * binding or throws, naming the first missing ID.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickEditToolView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutFakeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MediaPickEditToolView editToolView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RobotoTextView robotoTextView;

  /**
   * Only stores the given views, with no lookup or check, so bind is the path that guarantees they
   * all came from one inflated layout.
   */
  public MediaSdkLayoutFakeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaPickEditToolView editToolView, @NonNull RelativeLayout relativeLayout,
      @NonNull RobotoTextView robotoTextView) {
    this.rootView = rootView;
    this.editToolView = editToolView;
    this.relativeLayout = relativeLayout;
    this.robotoTextView = robotoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutFakeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutFakeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_fake_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutFakeViewBinding bind(@NonNull View rootView) {
    // Set before each search so that a break leaves it naming the view that was not found; with
    // the order below, a missing edit tool view is reported before the other two.
    int id;
    missingId: {
      id = ViewIds.fake_view_edit_tool_view;
      MediaPickEditToolView editToolView = ViewBindings.findChildViewById(rootView, id);
      if (editToolView == null) {
        break missingId;
      }

      id = ViewIds.fake_view_relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.fake_view_text_view;
      RobotoTextView robotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new MediaSdkLayoutFakeViewBinding((RelativeLayout) rootView, editToolView,
          relativeLayout, robotoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
