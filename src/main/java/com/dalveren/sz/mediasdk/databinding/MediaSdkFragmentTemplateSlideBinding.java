/*
 * Wraps a layout made of a single FrameLayout root with no looked-up children, so bind only checks
 * for null and casts. inflate and inflateWithParent expand the layout resource and pass its root
 * to bind.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sz.mediasdk.LayoutRes;

public final class MediaSdkFragmentTemplateSlideBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MediaSdkFragmentTemplateSlideBinding bind(@NonNull View view) {
    // With no child ids to resolve, this null check is the only validation; a root that is not a
    // FrameLayout fails at the cast below instead.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new MediaSdkFragmentTemplateSlideBinding((FrameLayout) view);
  }

  @NonNull
  public static MediaSdkFragmentTemplateSlideBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout params; attachToParent true
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(LayoutRes.mediaSdkFragmentTemplateSlide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkFragmentTemplateSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public MediaSdkFragmentTemplateSlideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }
}
