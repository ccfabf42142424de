package com.ixtefen.android.appkit.eventbus;

/**
 * Receives the events posted under the keys it is registered with.
 */
public interface EventListener extends EventSubscriber {

  @Override
  void onEvent(EventData event);
}
