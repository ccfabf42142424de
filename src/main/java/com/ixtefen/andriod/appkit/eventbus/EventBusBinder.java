package com.ixtefen.andriod.appkit.eventbus;

/**
 * Registrars of event-bus listener owners; see {@link EventHandlerFactory}.
 */
public final class EventBusBinder {

  private EventBusBinder() {
  }

  public static EventRegistration bind(Object owner) {
    return EventHandlerFactory.create(owner);
  }
}
