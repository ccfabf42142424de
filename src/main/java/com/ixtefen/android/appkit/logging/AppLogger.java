package com.ixtefen.android.appkit.logging;

import android.util.Log;

/**
 * The app kit's static logger: debug lines and caught exceptions go to the platform log under
 * one tag.
 */
public final class AppLogger {

  private static final String TAG = "AppKit";

  private AppLogger() {
  }

  public static void d(String message) {
    Log.d(TAG, String.valueOf(message));
  }

  public static void d(Throwable throwable) {
    Log.d(TAG, Log.getStackTraceString(throwable));
  }

  public static void debug(String format, Object... args) {
    Log.d(TAG, args.length == 0 ? String.valueOf(format) : String.format(format, args));
  }

  public static void error(String message) {
    Log.e(TAG, String.valueOf(message));
  }

  public static void error(Throwable throwable) {
    Log.e(TAG, Log.getStackTraceString(throwable));
  }

  public static void logError(Throwable throwable) {
    error(throwable);
  }

  public static void logException(Throwable throwable) {
    error(throwable);
  }
}
