/*
 * Builds WebDidFinishToBLoginProcessor.Processor instances whose only dependency is an event bus
 * wrapper. get reads the provider each time and passes the result to newInstance, so no Processor
 * is reused between calls.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebDidFinishToBLoginProcessor_Processor_Factory implements Provider {
  private final Provider<EventBusWrapper> eventBusProvider;

  public WebDidFinishToBLoginProcessor_Processor_Factory(
      Provider<EventBusWrapper> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static WebDidFinishToBLoginProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider) {
    return new WebDidFinishToBLoginProcessor_Processor_Factory(eventBusProvider);
  }

  /**
   * Can also be used without a provider when an event bus wrapper is already at hand.
   */
  public static WebDidFinishToBLoginProcessor.Processor newInstance(EventBusWrapper eventBus) {
    return new WebDidFinishToBLoginProcessor.Processor(eventBus);
  }

  @Override
  public WebDidFinishToBLoginProcessor.Processor get() {
    return newInstance(eventBusProvider.get());
  }
}
