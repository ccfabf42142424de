/*
 * Builds WebFollowUserUpdateProcessor.Processor instances from an event bus wrapper and a
 * ContactStore. get reads both providers on every call, event bus first, and passes the results to
 * newInstance, so each call yields a separate Processor.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.data.store.ContactStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebFollowUserUpdateProcessor_Processor_Factory implements Provider {
  private final Provider<EventBusWrapper> eventBusProvider;

  private final Provider<ContactStore> contactStoreProvider;

  /**
   * Only stores the providers; nothing is read from them until get runs, so building the factory
   * does not create the dependencies.
   */
  public WebFollowUserUpdateProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider,
      Provider<ContactStore> contactStoreProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contactStoreProvider = contactStoreProvider;
  }

  public static WebFollowUserUpdateProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider, Provider<ContactStore> contactStoreProvider) {
    return new WebFollowUserUpdateProcessor_Processor_Factory(eventBusProvider, contactStoreProvider);
  }

  public static WebFollowUserUpdateProcessor.Processor newInstance(EventBusWrapper eventBus, ContactStore contactStore) {
    return new WebFollowUserUpdateProcessor.Processor(eventBus, contactStore);
  }

  @Override
  public WebFollowUserUpdateProcessor.Processor get() {
    return newInstance(eventBusProvider.get(), contactStoreProvider.get());
  }
}
