/*
 * Binds a layout whose root is itself a LottieAnimationView, so the binding has no child fields
 * and getRoot returns the animation view directly; both inflate overloads feed bind.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalveren.sz.mediasdk.LayoutRes;

public final class MediaSdkLottieChokyAnimationViewBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView rootView;

  public MediaSdkLottieChokyAnimationViewBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLottieChokyAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLottieChokyAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.lottieChokyAnimationView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLottieChokyAnimationViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored and getRoot
    // would return null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the cast throws ClassCastException if the root is some other view
    // type.
    return new MediaSdkLottieChokyAnimationViewBinding((LottieAnimationView) rootView);
  }
}
