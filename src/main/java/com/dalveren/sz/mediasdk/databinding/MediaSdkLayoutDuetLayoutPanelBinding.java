/*
 * Holds a mutable root view, returned by getRoot; it has no inflate or bind factory.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediaSdkLayoutDuetLayoutPanelBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
