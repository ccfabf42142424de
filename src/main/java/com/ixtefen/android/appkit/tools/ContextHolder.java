package com.ixtefen.android.appkit.tools;

import android.content.Context;

/**
 * Application context, set once at start by {@link com.dalveren.util.AppContextHolder#init}.
 */
public final class ContextHolder {

  public static Context context;

  private ContextHolder() {
  }
}
