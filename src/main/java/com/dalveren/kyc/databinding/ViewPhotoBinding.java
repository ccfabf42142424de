/*
 * Holds only a root View, set directly by callers because there is no constructor or bind();
 * getRoot() returns null until it is set.
 */
package com.dalveren.kyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPhotoBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
