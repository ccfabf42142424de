/*
 * Supplies WebUpdateUserAddressProcessor.Processor objects through the javax.inject Provider
 * contract; its only state is the event bus wrapper provider passed to each new processor.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebUpdateUserAddressProcessor_Processor_Factory implements Provider<WebUpdateUserAddressProcessor.Processor> {
  private final Provider<EventBusWrapper> eventBusProvider;

  public WebUpdateUserAddressProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WebUpdateUserAddressProcessor.Processor get() {
    // Resolves the event bus provider on every call and builds a new Processor through the static
    // newInstance.
    return newInstance(eventBusProvider.get());
  }

  public static WebUpdateUserAddressProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider) {
    return new WebUpdateUserAddressProcessor_Processor_Factory(eventBusProvider);
  }

  public static WebUpdateUserAddressProcessor.Processor newInstance(EventBusWrapper eventBus) {
    return new WebUpdateUserAddressProcessor.Processor(eventBus);
  }
}
