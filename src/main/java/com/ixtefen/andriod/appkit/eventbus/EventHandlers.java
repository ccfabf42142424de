package com.ixtefen.andriod.appkit.eventbus;

/**
 * Registrars of event-bus listener owners; see {@link EventHandlerFactory}.
 */
public final class EventHandlers {

  private EventHandlers() {
  }

  public static EventRegistration get(Object owner) {
    return EventHandlerFactory.create(owner);
  }

  public static EventRegistration forSearchBarCell(Object owner) {
    return EventHandlerFactory.create(owner);
  }
}
