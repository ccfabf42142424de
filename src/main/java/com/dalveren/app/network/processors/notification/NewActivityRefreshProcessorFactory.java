/*
 * Builds NewActivityRefreshHandler instances for dependency injection. get() draws an interactor
 * from the stored provider on each call, and the static create wraps an interactor the caller
 * already holds.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.domain.interactor.noti.NewActivityArrivalInteractor;

import javax.inject.Provider;

public final class NewActivityRefreshProcessorFactory implements Provider<NewActivityRefreshProcessor.NewActivityRefreshHandler> {
  private final Provider<NewActivityArrivalInteractor> activityInteractorProvider;

  public NewActivityRefreshProcessorFactory(Provider<NewActivityArrivalInteractor> activityInteractorProvider) {
    this.activityInteractorProvider = activityInteractorProvider;
  }

  @Override
  public NewActivityRefreshProcessor.NewActivityRefreshHandler get() {
    // Each call builds a new handler.
    return create(activityInteractorProvider.get());
  }


  public static NewActivityRefreshProcessor.NewActivityRefreshHandler create(
      NewActivityArrivalInteractor activityInteractor) {
    return new NewActivityRefreshProcessor.NewActivityRefreshHandler(activityInteractor);
  }
}
