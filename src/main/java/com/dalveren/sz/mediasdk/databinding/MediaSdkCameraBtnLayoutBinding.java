/*
 * Exposes a root view through getRoot only; rootView is public and non-final, so getRoot returns
 * whatever was last assigned to it.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediaSdkCameraBtnLayoutBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
