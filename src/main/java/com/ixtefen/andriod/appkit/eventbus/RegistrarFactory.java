package com.ixtefen.andriod.appkit.eventbus;

/**
 * Registrars of event-bus listener owners; see {@link EventHandlerFactory}.
 */
public final class RegistrarFactory {

  private RegistrarFactory() {
  }

  public static EventRegistration create(Object owner) {
    return EventHandlerFactory.create(owner);
  }
}
