/*
 * Builds WebCreateNewCheckoutProcessor.Processor instances from an event bus wrapper and an
 * OrderNotiStore. create wraps the two providers, and get reads both on each call and passes them
 * to newInstance, which runs the Processor constructor.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.data.store.OrderNotiStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebCreateNewCheckoutProcessor_Processor_Factory implements Provider {
  private final Provider<EventBusWrapper> eventBusProvider;

  private final Provider<OrderNotiStore> notiStoreProvider;

  public WebCreateNewCheckoutProcessor_Processor_Factory(
      Provider<EventBusWrapper> eventBusProvider, Provider<OrderNotiStore> notiStoreProvider) {
    this.eventBusProvider = eventBusProvider;
    this.notiStoreProvider = notiStoreProvider;
  }

  public static WebCreateNewCheckoutProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider, Provider<OrderNotiStore> notiStoreProvider) {
    return new WebCreateNewCheckoutProcessor_Processor_Factory(eventBusProvider, notiStoreProvider);
  }

  /**
   * Takes its arguments in the Processor constructor's order, event bus first, so callers can skip
   * the providers entirely.
   */
  public static WebCreateNewCheckoutProcessor.Processor newInstance(EventBusWrapper eventBus, OrderNotiStore notiStore) {
    return new WebCreateNewCheckoutProcessor.Processor(eventBus, notiStore);
  }

  @Override
  public WebCreateNewCheckoutProcessor.Processor get() {
    return newInstance(eventBusProvider.get(), notiStoreProvider.get());
  }
}
