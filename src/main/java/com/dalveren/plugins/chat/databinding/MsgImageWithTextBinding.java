/*
 * Holds a root view that callers assign directly. getRoot returns that field as is, with no lookup
 * or inflation.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgImageWithTextBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
