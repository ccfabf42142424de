/*
 * Holds a public, reassignable root view that getRoot returns as last set, or null before any
 * assignment.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediaSdkMusicPanelLayoutBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
