/*
 * Supplies WebOnArchiveReturnProcessor.Processor objects through the javax.inject Provider
 * contract, keeping one provider for the event bus wrapper and one for the order archive store,
 * both resolved when a processor is built.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.data.store.order.OrderArchiveStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebOnArchiveReturnProcessor_Processor_Factory implements Provider<WebOnArchiveReturnProcessor.Processor> {
  private final Provider<EventBusWrapper> eventBusProvider;

  /**
   * Feeds the processor's second constructor argument, the order archive store.
   */
  private final Provider<OrderArchiveStore> returnStoreProvider;

  public WebOnArchiveReturnProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider,
      Provider<OrderArchiveStore> returnStoreProvider) {
    this.eventBusProvider = eventBusProvider;
    this.returnStoreProvider = returnStoreProvider;
  }

  @Override
  public WebOnArchiveReturnProcessor.Processor get() {
    // Resolves both providers on each call in constructor order, event bus first, so every get()
    // yields a new Processor.
    return newInstance(eventBusProvider.get(), returnStoreProvider.get());
  }

  public static WebOnArchiveReturnProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider, Provider<OrderArchiveStore> returnStoreProvider) {
    return new WebOnArchiveReturnProcessor_Processor_Factory(eventBusProvider, returnStoreProvider);
  }

  public static WebOnArchiveReturnProcessor.Processor newInstance(EventBusWrapper eventBus,
      OrderArchiveStore returnStore) {
    return new WebOnArchiveReturnProcessor.Processor(eventBus, returnStore);
  }
}
