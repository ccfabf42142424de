package com.ixtefen.devalert.library;

/**
 * Developer alerts from failed requests; see {@link DevAlert}.
 */
public final class CrashlyticsDevAlert {

  private CrashlyticsDevAlert() {
  }

  public static void reportMessage(String tag, String message) {
    DevAlert.alert(tag, message);
  }

  public static void reportException(String tag, Throwable throwable) {
    DevAlert.report(tag, throwable);
  }
}
