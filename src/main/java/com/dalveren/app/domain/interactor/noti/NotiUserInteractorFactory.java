/*
 * Provider that builds GetNotiUnreadCountInteractor from six injected providers, the last of which
 * supplies UserInfo. Each get call resolves every provider and passes the values, in constructor
 * order, into a new interactor. create only wraps the providers, so a new provider must be added
 * both to the fields and to the argument lists of the constructor, create and get.
 */
package com.dalveren.app.domain.interactor.noti;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class NotiUserInteractorFactory implements Provider<GetNotiUnreadCountInteractor> {
  public final Provider<EventBusWrapper> busProvider;

  public final Provider<ActionIdListStore> storeProvider;

  public final Provider<ActionRequiredCounter> actionCounterProvider;

  public final Provider<ActivityIdStore> stateStoreProvider;

  public final Provider<ActivityCounter> activityCounterProvider;

  /**
   * The sixth dependency, passed last to the interactor constructor.
   */
  public final Provider<UserInfo> userInfoProvider;

  public NotiUserInteractorFactory(
      Provider<EventBusWrapper> busProvider,
      Provider<ActionIdListStore> storeProvider,
      Provider<ActionRequiredCounter> actionCounterProvider,
      Provider<ActivityIdStore> stateStoreProvider,
      Provider<ActivityCounter> activityCounterProvider,
      Provider<UserInfo> userInfoProvider) {
    this.busProvider = busProvider;
    this.storeProvider = storeProvider;
    this.actionCounterProvider = actionCounterProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.activityCounterProvider = activityCounterProvider;
    this.userInfoProvider = userInfoProvider;
  }

  /**
   * No instance is cached; each call yields a new interactor, and the provider values are read in
   * the order bus, action id store, action counter, activity id store, activity counter, user
   * info.
   */
  @Override
  public GetNotiUnreadCountInteractor get() {
    return new GetNotiUnreadCountInteractor(
        busProvider.get(),
        storeProvider.get(),
        actionCounterProvider.get(),
        stateStoreProvider.get(),
        activityCounterProvider.get(),
        userInfoProvider.get());
  }

  /**
   * Static entry point whose argument order matches the constructor; swapping two providers of the
   * same type would not be caught by the compiler.
   */
  public static NotiUserInteractorFactory create(
      Provider<EventBusWrapper> busProvider,
      Provider<ActionIdListStore> storeProvider,
      Provider<ActionRequiredCounter> actionCounterProvider,
      Provider<ActivityIdStore> stateStoreProvider,
      Provider<ActivityCounter> activityCounterProvider,
      Provider<UserInfo> userInfoProvider) {
    return new NotiUserInteractorFactory(
        busProvider,
        storeProvider,
        actionCounterProvider,
        stateStoreProvider,
        activityCounterProvider,
        userInfoProvider);
  }
}
