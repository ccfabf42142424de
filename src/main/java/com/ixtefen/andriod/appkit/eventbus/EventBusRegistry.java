package com.ixtefen.andriod.appkit.eventbus;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventNotifier;

/**
 * The named events of the UI bus, and registrars of UI listener owners (see
 * {@link EventHandlerFactory}).
 */
public final class EventBusRegistry {

  private static final EventBusRegistry INSTANCE = new EventBusRegistry();

  public final EventNotifier<Object> gallerySelectionChanged =
      new EventNotifier<>("GALLERY_ITEM_SELECTED", EventBus.BusType.UI_BUS);

  private EventBusRegistry() {
  }

  public static EventBusRegistry getInstance() {
    return INSTANCE;
  }

  public static EventRegistration get(Object owner) {
    return EventHandlerFactory.create(owner);
  }

  public static EventRegistration forTagListPresenter(Object owner) {
    return EventHandlerFactory.create(owner);
  }

  public static EventRegistration forLogPresenter(Object owner) {
    return EventHandlerFactory.create(owner);
  }
}
