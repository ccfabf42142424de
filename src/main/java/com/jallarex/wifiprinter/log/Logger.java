/*
 * Receives tagged error and info lines; the message may be null.
 */
package com.jallarex.wifiprinter.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger {

  void logError(@NonNull String tag, @Nullable String msg);

  void logInfo(@NonNull String tag, @Nullable String msg);
}
