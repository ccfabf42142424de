/*
 * Supplies WebOnAddressSetProcessor.Processor objects through the javax.inject Provider contract,
 * holding only a provider for the event bus wrapper that it passes to each new processor.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebOnAddressSetProcessor_Processor_Factory implements Provider<WebOnAddressSetProcessor.Processor> {
  private final Provider<EventBusWrapper> eventBusProvider;

  public WebOnAddressSetProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WebOnAddressSetProcessor.Processor get() {
    // Asks the event bus provider on every call, so each get() builds a separate Processor around
    // whatever that provider returns.
    return newInstance(eventBusProvider.get());
  }

  public static WebOnAddressSetProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider) {
    return new WebOnAddressSetProcessor_Processor_Factory(eventBusProvider);
  }

  public static WebOnAddressSetProcessor.Processor newInstance(EventBusWrapper eventBus) {
    return new WebOnAddressSetProcessor.Processor(eventBus);
  }
}
