package com.ixtefen.android.appkit.tools.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Clock helpers: times in milliseconds or in whole seconds, and date formatting.
 */
public final class BBTimeHelper {

  private static TimeZone timeZone = TimeZone.getDefault();

  private BBTimeHelper() {
  }

  /** Reads the device's time zone again (after a settings change). */
  public static void init() {
    timeZone = TimeZone.getDefault();
  }

  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  public static long currentTime() {
    return System.currentTimeMillis();
  }

  public static long getCurrentTime() {
    return System.currentTimeMillis();
  }

  public static long currentTimestamp() {
    return System.currentTimeMillis();
  }

  public static int currentTimeSeconds() {
    return (int) (System.currentTimeMillis() / 1000L);
  }

  public static int now() {
    return currentTimeSeconds();
  }

  /** Formats a time in seconds as a date and time, day first ("VN") or month first. */
  public static String formatTime(int seconds, String country) {
    String pattern = "VN".equalsIgnoreCase(country) ? "dd/MM/yyyy HH:mm" : "MM/dd/yyyy HH:mm";
    return format(seconds, pattern);
  }

  /** Formats a time in seconds as a date, day first ("VN") or month first. */
  public static String formatDate(int seconds, String country) {
    String pattern = "VN".equalsIgnoreCase(country) ? "dd/MM/yyyy" : "MM/dd/yyyy";
    return format(seconds, pattern);
  }

  private static String format(long seconds, String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
    format.setTimeZone(timeZone);
    return format.format(new Date(seconds * 1000L));
  }
}
