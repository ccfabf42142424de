package com.dalveren.app.domain.interactor;

import com.dalveren.app.helper.ActivityListHelper;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

/**
 * Each get() builds a new ActivityListInteractor from its providers.
 */
public final class ActivityListInteractorFactory implements Provider<ActivityListInteractor> {

  private final Provider<EventBusWrapper> busProvider;
  private final Provider<ActivityListHelper> helperProvider;

  public ActivityListInteractorFactory(Provider<EventBusWrapper> busProvider,
      Provider<ActivityListHelper> helperProvider) {
    this.busProvider = busProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ActivityListInteractor get() {
    return newInstance(busProvider.get(), helperProvider.get());
  }

  public static ActivityListInteractorFactory create(Provider<EventBusWrapper> busProvider,
      Provider<ActivityListHelper> helperProvider) {
    return new ActivityListInteractorFactory(busProvider, helperProvider);
  }

  public static ActivityListInteractor newInstance(EventBusWrapper bus, ActivityListHelper helper) {
    return new ActivityListInteractor(bus, helper);
  }
}
