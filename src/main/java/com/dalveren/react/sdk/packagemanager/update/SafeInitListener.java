/*
 * Wraps an optional InitListener so callers can report ready or error without checking for null.
 * When no listener was given, both callbacks do nothing.
 */
package com.dalveren.react.sdk.packagemanager.update;

import com.dalveren.react.sdk.config.InitListener;

public class SafeInitListener implements InitListener {
  private final InitListener listener;

  public SafeInitListener(InitListener listener) {
    this.listener = listener;
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    InitListener listener = this.listener;
    if (listener != null) {
      listener.onError(errorCode, errorMessage);
    }
  }

  @Override
  public void onReady() {
    InitListener listener = this.listener;
    if (listener != null) {
      listener.onReady();
    }
  }
}
