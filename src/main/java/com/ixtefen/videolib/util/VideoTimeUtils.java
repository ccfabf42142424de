package com.ixtefen.videolib.util;

import java.util.Locale;

/**
 * Formats video lengths for display.
 */
public final class VideoTimeUtils {

  private VideoTimeUtils() {
  }

  /** A length in milliseconds as "m:ss", or "h:mm:ss" from one hour on. */
  public static String formatDuration(long durationMs) {
    long totalSeconds = Math.max(0L, durationMs) / 1000L;
    long hours = totalSeconds / 3600L;
    long minutes = (totalSeconds / 60L) % 60L;
    long seconds = totalSeconds % 60L;
    if (hours > 0) {
      return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
    }
    return String.format(Locale.US, "%d:%02d", minutes, seconds);
  }
}
