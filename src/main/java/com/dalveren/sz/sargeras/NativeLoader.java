package com.dalveren.sz.sargeras;

import android.util.Log;

/**
 * Loads the editor's native library once. isLoaded tells whether it loaded; thumbnail tasks do not
 * need it (they read frames with MediaMetadataRetriever).
 */
public final class NativeLoader {
  private static final String TAG = "NativeLoader";
  private static final String LIBRARY_NAME = "sargeras";
  private static Boolean loaded;

  private NativeLoader() {
  }

  public static synchronized boolean isLoaded() {
    if (loaded == null) {
      try {
        System.loadLibrary(LIBRARY_NAME);
        loaded = true;
      } catch (Throwable e) {
        Log.w(TAG, "editor library not loaded: " + e);
        loaded = false;
      }
    }
    return loaded;
  }
}
