/*
 * rootView is a public mutable field that no constructor or factory here assigns; getRoot returns
 * whatever was last stored in it.
 */
package com.dalveren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraFocusLayoutBinding implements ViewBinding {
  @NonNull
  public View rootView;

  public CameraFocusLayoutBinding() {
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
