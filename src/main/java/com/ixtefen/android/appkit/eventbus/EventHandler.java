package com.ixtefen.android.appkit.eventbus;

/**
 * Used by callers both as an event listener and as the registrar of an owner's listeners.
 */
public interface EventHandler extends EventListener {

  @Override
  default void onEvent(EventData event) {
  }
}
