/*
 * Holds only a root view, with no inflate or bind; rootView is a mutable field that must be
 * assigned before getRoot is called.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediaSdkViewLineBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
