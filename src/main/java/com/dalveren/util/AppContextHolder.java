/*
 * Keeps a process-wide Context from the first init call and copies it into two other static
 * holders; later init calls are ignored, and getContext returns null before init.
 */
package com.dalveren.util;

import android.content.Context;

public class AppContextHolder {

  public static Context context;

  public static Context getContext() {
    return context;
  }

  public static void init(Context context) {
    if (null == AppContextHolder.context) {
      AppContextHolder.context = context;
      com.ixtefen.android.appkit.tools.ContextHolder.context = context;
      com.ixtefen.android.appkit.tools.ContextProvider.appContext = context;
    }
  }
}
