package com.ixtefen.andriod.appkit.eventbus;

/**
 * Registrars of event-bus listener owners; see {@link EventHandlerFactory}.
 */
public final class EventBusHelper {

  private EventBusHelper() {
  }

  public static EventRegistration createSubscription(Object owner) {
    return EventHandlerFactory.create(owner);
  }

  public static EventRegistration get(Object owner) {
    return EventHandlerFactory.create(owner);
  }
}
