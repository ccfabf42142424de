/*
 * Supplies WebSwitchMerchantProcessor.Processor objects through the javax.inject Provider
 * contract, keeping only the event bus wrapper provider that each new processor receives.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebSwitchMerchantProcessor_Processor_Factory implements Provider<WebSwitchMerchantProcessor.Processor> {
  private final Provider<EventBusWrapper> eventBusProvider;

  public WebSwitchMerchantProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WebSwitchMerchantProcessor.Processor get() {
    // Each call resolves the event bus provider again and builds a new Processor around the
    // result.
    return newInstance(eventBusProvider.get());
  }

  public static WebSwitchMerchantProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider) {
    return new WebSwitchMerchantProcessor_Processor_Factory(eventBusProvider);
  }

  /**
   * Builds a Processor directly from an already resolved event bus.
   */
  public static WebSwitchMerchantProcessor.Processor newInstance(EventBusWrapper eventBus) {
    return new WebSwitchMerchantProcessor.Processor(eventBus);
  }
}
