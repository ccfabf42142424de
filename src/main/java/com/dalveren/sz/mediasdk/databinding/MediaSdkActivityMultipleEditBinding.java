/*
 * Binds a layout whose root view is itself an SSZEditPageComposeView and which has no child
 * lookups at all. bind only casts the root, so the binding's two fields hold the same view.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.editpage.SSZEditPageComposeView;

public final class MediaSdkActivityMultipleEditBinding implements ViewBinding {
  @NonNull
  public final SSZEditPageComposeView rootView;

  @NonNull
  public final SSZEditPageComposeView primaryEditPage;

  public MediaSdkActivityMultipleEditBinding(@NonNull SSZEditPageComposeView rootView,
      @NonNull SSZEditPageComposeView primaryEditPage) {
    this.rootView = rootView;
    this.primaryEditPage = primaryEditPage;
  }

  @Override
  @NonNull
  public SSZEditPageComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkActivityMultipleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkActivityMultipleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activityMultipleEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkActivityMultipleEditBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null, and without this check a binding with null
    // fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SSZEditPageComposeView view = (SSZEditPageComposeView) rootView;
    // The root is passed twice, so rootView and primaryEditPage are the same object; it throws
    // ClassCastException if the root is of another type.
    return new MediaSdkActivityMultipleEditBinding(view, view);
  }
}
