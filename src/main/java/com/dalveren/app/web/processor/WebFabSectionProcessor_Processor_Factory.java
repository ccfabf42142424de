/*
 * Builds WebFabSectionProcessor.Processor instances from a single event bus wrapper provider; each
 * get call reads the provider and constructs a new Processor through newInstance.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebFabSectionProcessor_Processor_Factory implements Provider {
  private final Provider<EventBusWrapper> eventBusProvider;

  public WebFabSectionProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Does the same as the constructor, giving a static entry point that sits alongside newInstance.
   */
  public static WebFabSectionProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider) {
    return new WebFabSectionProcessor_Processor_Factory(eventBusProvider);
  }

  public static WebFabSectionProcessor.Processor newInstance(EventBusWrapper eventBus) {
    return new WebFabSectionProcessor.Processor(eventBus);
  }

  @Override
  public WebFabSectionProcessor.Processor get() {
    return newInstance(eventBusProvider.get());
  }
}
