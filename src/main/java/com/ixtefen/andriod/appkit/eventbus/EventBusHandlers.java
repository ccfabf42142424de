package com.ixtefen.andriod.appkit.eventbus;

/**
 * Registrars of event-bus listener owners; see {@link EventHandlerFactory}.
 */
public final class EventBusHandlers {

  private EventBusHandlers() {
  }

  public static EventRegistration create(Object owner) {
    return EventHandlerFactory.create(owner);
  }
}
