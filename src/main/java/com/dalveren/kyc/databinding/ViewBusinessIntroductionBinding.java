/*
 * Holds only a root view, set by assigning the public field; getRoot returns null until it is
 * assigned.
 */
package com.dalveren.kyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBusinessIntroductionBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
