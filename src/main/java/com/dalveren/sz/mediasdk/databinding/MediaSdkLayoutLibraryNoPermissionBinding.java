/*
 * Binds the library no-permission layout, a LinearLayout root with three Roboto text views, to
 * typed final fields, and exposes the root a second time as linearLayout. bind casts the root,
 * finds the three text views by ID in order, and either returns the binding or throws. The
 * exception carries the resource name of the first missing ID.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public final class MediaSdkLayoutLibraryNoPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RobotoTextView firstTextView;

  @NonNull
  public final RobotoTextView secondTextView;

  @NonNull
  public final RobotoTextView thirdTextView;

  public MediaSdkLayoutLibraryNoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RobotoTextView firstTextView,
      @NonNull RobotoTextView secondTextView, @NonNull RobotoTextView thirdTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLayoutLibraryNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLayoutLibraryNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(LayoutRes.media_sdk_layout_library_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLayoutLibraryNoPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root of the wrong class fails with
    // ClassCastException even if every ID is present, and no missing-ID error can be reported for
    // it.
    missingId: {
      // The root layout is bound a second time as its own child field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The text views are checked first, second, then third, and the first absent one is the ID
      // reported.
      id = ViewIds.no_permission_first_text_view;
      RobotoTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.no_permission_second_text_view;
      RobotoTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.no_permission_third_text_view;
      RobotoTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the linearLayout parameters.
      return new MediaSdkLayoutLibraryNoPermissionBinding(rootLayout,
          rootLayout, firstTextView, secondTextView, thirdTextView);
    }
    // Reached only by break; converts the stored ID to its resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
