/*
 * Formats counts with an optional cap and parses longs, returning zero on failure.
 */
package com.dalveren.sz.chatbot.util;

public final class NumberUtils {
  public static final String formatCount(long count, long max) {
    String text = count >= 0L ? String.valueOf(count) : "";
    if (max == 0L) {
      return text;
    }
    // Count 120 with max 99 gives "99+". A max of 0 disables the cap, and a negative count yields
    // "" unless it exceeds max.
    return count > max ? (String.valueOf(max) + "+") : text;
  }

  public static final long parseLongOrZero(String s) {
    long num = 0L;
    try {
      num = Long.parseLong(s);
    } catch (Throwable e) {
      // not a number: keep 0
    }

    return num;
  }
}
