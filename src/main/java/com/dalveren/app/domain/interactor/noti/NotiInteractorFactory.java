/*
 * Provider that builds GetNotiFoldersUnreadCountInteractor from five injected providers. Each get
 * call asks every provider for a value and passes them, in constructor order, into a new
 * interactor. The static create method only wraps the providers, so no dependency is resolved
 * until get is called.
 */
package com.dalveren.app.domain.interactor.noti;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class NotiInteractorFactory implements Provider<GetNotiFoldersUnreadCountInteractor> {
  /**
   * The event bus passed to each interactor built here.
   */
  public final Provider<EventBusWrapper> busProvider;

  /**
   * The action id list store, passed second to the constructor.
   */
  public final Provider<ActionIdListStore> storeProvider;

  public final Provider<ActionRequiredCounter> actionCounterProvider;

  /**
   * Supplies the ActivityIdStore, passed fourth to the constructor.
   */
  public final Provider<ActivityIdStore> stateStoreProvider;

  public final Provider<ActivityCounter> activityCounterProvider;

  public NotiInteractorFactory(
      Provider<EventBusWrapper> busProvider,
      Provider<ActionIdListStore> storeProvider,
      Provider<ActionRequiredCounter> actionCounterProvider,
      Provider<ActivityIdStore> stateStoreProvider,
      Provider<ActivityCounter> activityCounterProvider) {
    this.busProvider = busProvider;
    this.storeProvider = storeProvider;
    this.actionCounterProvider = actionCounterProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.activityCounterProvider = activityCounterProvider;
  }

  /**
   * No instance is cached; each call yields a new interactor with whatever the providers return
   * then.
   */
  @Override
  public GetNotiFoldersUnreadCountInteractor get() {
    return new GetNotiFoldersUnreadCountInteractor(
        busProvider.get(),
        storeProvider.get(),
        actionCounterProvider.get(),
        stateStoreProvider.get(),
        activityCounterProvider.get());
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static NotiInteractorFactory create(
      Provider<EventBusWrapper> busProvider,
      Provider<ActionIdListStore> storeProvider,
      Provider<ActionRequiredCounter> actionCounterProvider,
      Provider<ActivityIdStore> stateStoreProvider,
      Provider<ActivityCounter> activityCounterProvider) {
    return new NotiInteractorFactory(
        busProvider, storeProvider, actionCounterProvider, stateStoreProvider, activityCounterProvider);
  }
}
