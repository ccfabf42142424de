package com.ixtefen.android.appkit.eventbus;

/**
 * Registers the listeners of one owner on the {@link EventBus} (network bus through
 * {@link #register()}, UI bus through {@link #registerUI()}) and removes them again.
 */
public interface EventRegistrar {

  void register();

  void unregister();

  void registerUI();

  void unregisterUI();
}
