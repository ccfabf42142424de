package com.ixtefen.andriod.appkit.eventbus;

/**
 * Registrars of event-bus listener owners; see {@link EventHandlerFactory}.
 */
public final class EventRegistry {

  private EventRegistry() {
  }

  public static EventRegistration createRegistrar(Object owner) {
    return EventHandlerFactory.create(owner);
  }
}
