/*
 * Binds the edit-media bottom bar, a RelativeLayout root with a left LinearLayout and a label text
 * view, to typed fields. inflate loads the layout resource and defers to bind. bind looks up the
 * left layout, takes the root itself as the content layout, and then looks up the label. The first
 * absent child stops binding with an exception naming its id.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutEditMediaBottombarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * Always the same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RobotoTextView labelText;

  public MediaSdkLayoutEditMediaBottombarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leftLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RobotoTextView labelText) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutEditMediaBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutEditMediaBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because it receives the root through
    // addView.
    View root = inflater.inflate(LayoutRes.mediaSdkLayoutEditMediaBottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutEditMediaBottombarBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      id = ViewIds.bottombarLeftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the left layout has been found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ViewIds.bottombarLabelText;
      RobotoTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new MediaSdkLayoutEditMediaBottombarBinding((RelativeLayout) rootView, leftLayout,
          contentLayout, labelText);
    }
    // id is whichever lookup failed: the left layout id if that one is absent, otherwise the label
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
