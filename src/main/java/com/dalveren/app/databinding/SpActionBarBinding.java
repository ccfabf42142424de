/*
 * Wraps the action bar layout, whose root is itself a BBActionBar, so no child lookup is needed.
 * bind only null-checks and casts the root, and both fields end up referring to that same object.
 */
package com.dalveren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtefen.android.appkit.tools.BBActionBar;
import com.dalveren.app.LayoutIds;

public final class SpActionBarBinding implements ViewBinding {
  @NonNull
  public final BBActionBar rootView;

  @NonNull
  public final BBActionBar actionBar;

  public SpActionBarBinding(@NonNull BBActionBar rootView, @NonNull BBActionBar actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public BBActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SpActionBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails on this cast with ClassCastException, which is the only way
    // bind rejects a wrong layout.
    BBActionBar bbActionBar = (BBActionBar) rootView;

    return new SpActionBarBinding(bbActionBar, bbActionBar);
  }

  @NonNull
  public static SpActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the action bar itself and never parent.
    View root = inflater.inflate(LayoutIds.sp_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
