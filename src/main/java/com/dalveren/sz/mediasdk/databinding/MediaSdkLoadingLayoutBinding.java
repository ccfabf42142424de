/*
 * Wraps the loading layout, whose RelativeLayout root has no child views bound, so the binding
 * carries only the root.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;

public final class MediaSdkLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public MediaSdkLoadingLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout parameters derived from the parent without attaching;
    // the addView below then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.media_sdk_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLoadingLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below accepts null and would otherwise produce a binding
    // whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MediaSdkLoadingLayoutBinding((RelativeLayout) rootView);
  }
}
