/*
 * Supplies WebPassDataItemShippingProcessor.Processor objects through the javax.inject Provider
 * contract; its only state is the event bus wrapper provider handed to each new processor.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebPassDataItemShippingProcessor_Processor_Factory implements Provider<WebPassDataItemShippingProcessor.Processor> {
  private final Provider<EventBusWrapper> eventBusProvider;

  public WebPassDataItemShippingProcessor_Processor_Factory(
      Provider<EventBusWrapper> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WebPassDataItemShippingProcessor.Processor get() {
    // Resolves the event bus provider on every call and wraps the result in a new Processor
    // through newInstance.
    return newInstance(eventBusProvider.get());
  }

  public static WebPassDataItemShippingProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider) {
    return new WebPassDataItemShippingProcessor_Processor_Factory(eventBusProvider);
  }

  public static WebPassDataItemShippingProcessor.Processor newInstance(EventBusWrapper eventBus) {
    return new WebPassDataItemShippingProcessor.Processor(eventBus);
  }
}
