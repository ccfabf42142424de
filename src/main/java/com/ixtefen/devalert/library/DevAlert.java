package com.ixtefen.devalert.library;

import android.util.Log;

/**
 * Developer alerts: conditions that should not happen in a correct build. Each alert is written
 * to the log with its tag, message and, when given, the exception.
 */
public final class DevAlert {

  private static final String TAG = "DevAlert";

  private DevAlert() {
  }

  public static void alert(String tag, String message) {
    Log.w(TAG, tag + ": " + message);
  }

  public static void alert(String tag, String message, Throwable throwable) {
    Log.w(TAG, tag + ": " + message, throwable);
  }

  public static void e(String tag, String message) {
    alert(tag, message);
  }

  public static void send(String tag, String message) {
    alert(tag, message);
  }

  public static void show(String tag, String message) {
    alert(tag, message);
  }

  public static void report(String message, Throwable throwable) {
    alert(message, String.valueOf(throwable), throwable);
  }

  public static void reportError(String message, Throwable throwable) {
    report(message, throwable);
  }

  public static void reportException(String message, Throwable throwable) {
    report(message, throwable);
  }

  public static void logException(String tag, String message, Throwable throwable) {
    alert(tag, message, throwable);
  }
}
