/*
 * Binds the stars animation layout, whose root is a LottieAnimationView with no bound children;
 * getRoot returns that view typed as LottieAnimationView, and both inflate overloads end in bind.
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

public final class MediaSdkLottieStarsAnimationViewBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView rootView;

  public MediaSdkLottieStarsAnimationViewBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkLottieStarsAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkLottieStarsAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(LayoutRes.lottieStarsAnimationView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkLottieStarsAnimationViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not checked at run time, and casting null does not
    // throw, so a null root would otherwise be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MediaSdkLottieStarsAnimationViewBinding((LottieAnimationView) rootView);
  }
}
