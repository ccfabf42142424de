/*
 * Holds one mutable root view that callers assign directly; getRoot returns that field as is, with
 * no inflate or bind.
 */
package com.dalveren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GalleryItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
