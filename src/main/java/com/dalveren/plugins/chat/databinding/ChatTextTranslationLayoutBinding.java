/*
 * Holds a single assignable root view that getRoot returns; nothing here inflates or assigns it.
 */
package com.dalveren.plugins.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChatTextTranslationLayoutBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
