package com.ixtefen.android.appkit.eventbus;

/**
 * Anything the {@link EventBus} takes under a key. Callers use this name both for a listener
 * (see {@link EventListener}) and for a registrar (see {@link EventRegistrar}), so each role
 * has a default that does nothing.
 */
public interface EventSubscriber extends EventRegistrar {

  default void onEvent(EventData event) {
  }

  @Override
  default void register() {
  }

  @Override
  default void unregister() {
  }

  @Override
  default void registerUI() {
  }

  @Override
  default void unregisterUI() {
  }
}
