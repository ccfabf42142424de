package com.ixtefen.devalert.library;

/** Short-named entry of the developer alerts, used by the SDK loaders: b(tag, message) logs an alert. */
public final class a {

  private a() {
  }

  public static void b(String tag, String message) {
    DevAlert.alert(tag, message);
  }
}
