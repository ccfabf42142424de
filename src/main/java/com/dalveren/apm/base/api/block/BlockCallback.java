package com.dalveren.apm.base.api.block;

import androidx.annotation.NonNull;

/**
 * Receives one detected block: its duration in milliseconds and the captured stack.
 */
public interface BlockCallback {
  /**
   * @param blockTime block milliseconds
   * @param stackTrace  stack trace string
   */
  void onBlock(long blockTime, @NonNull String stackTrace);

}
