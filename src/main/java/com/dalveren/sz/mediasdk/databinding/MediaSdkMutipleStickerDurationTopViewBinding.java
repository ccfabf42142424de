/*
 * Holds a public, non-final root View that callers assign, and returns it from getRoot as the
 * ViewBinding root.
 */
package com.dalveren.sz.mediasdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediaSdkMutipleStickerDurationTopViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
