/*
 * Binds the multiple trim layout, a LinearLayout root holding an SSZMultipleTrimTopView and a
 * FrameLayout. The inflate overloads pass the created view to bind, which finds both children by
 * id, builds the binding when both exist and otherwise throws, naming the missing one.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.editpage.trim.SSZMultipleTrimTopView;

public final class MediaSdkMultipleTrimViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SSZMultipleTrimTopView trimTopView;

  @NonNull
  public final FrameLayout frame;

  public MediaSdkMultipleTrimViewBinding(@NonNull LinearLayout rootView,
      @NonNull SSZMultipleTrimTopView trimTopView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.trimTopView = trimTopView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSdkMultipleTrimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSdkMultipleTrimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.multipleTrimView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSdkMultipleTrimViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.trimTopView;
      // If this lookup fails, the trim frame is never searched and the error names
      // ViewIds.trimTopView.
      SSZMultipleTrimTopView trimTopView = ViewBindings.findChildViewById(rootView, id);
      if (trimTopView == null) {
        break missingId;
      }

      // The frame field is bound from ViewIds.trimFrame rather than from an id named frame.
      id = ViewIds.trimFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new MediaSdkMultipleTrimViewBinding((LinearLayout) rootView, trimTopView, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
