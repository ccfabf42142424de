/*
 * Gates tagged messages through the shared LogManager: log reads the tag's string value and
 * returns at once if that type is disabled. Otherwise it forwards the title and message, with
 * nulls turned into "null" by String.valueOf.
 */
package com.dalveren.fzlogger;

public abstract class BaseLogger<T extends LogTag> {
  // Bit 4 of the mask means the message argument was omitted and defaults to "".
  public static void log$default(BaseLogger logger, LogTag tag, String title, String msg, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
    }
    logger.log(tag, title, (mask & 4) != 0 ? "" : msg);
  }

  public final void log(T tag, String title, String msg) {
    LogManager logManager = LogManager.INSTANCE;
    if (!logManager.isEnabled(tag.value())) {
      return;
    }
    logManager.log(tag.value(), String.valueOf(title), String.valueOf(msg));
  }
}
