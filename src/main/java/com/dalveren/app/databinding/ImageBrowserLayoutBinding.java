/*
 * Wraps a root view that the caller sets directly. It has no inflate or bind.
 */
package com.dalveren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageBrowserLayoutBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever was last assigned to the public rootView field.
    return rootView;
  }
}
