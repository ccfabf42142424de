/*
 * Builds ActionSystemMessageHandler instances for dependency injection. get() pulls an interactor
 * from the stored provider on each call and passes it to the static create. Callers that already
 * hold an interactor can call create directly.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.domain.interactor.noti.NewActionRequireArrivalInteractor;

import javax.inject.Provider;

public final class ActionSystemMessageProcessorFactory
    implements Provider<ActionSystemMessageProcessor.ActionSystemMessageHandler> {
  private final Provider<NewActionRequireArrivalInteractor> notificationInteractorProvider;

  public ActionSystemMessageProcessorFactory(Provider<NewActionRequireArrivalInteractor> notificationInteractorProvider) {
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  @Override
  public ActionSystemMessageProcessor.ActionSystemMessageHandler get() {
    // Each call builds a new handler; whether the interactor is shared between handlers depends
    // only on its provider.
    return create(notificationInteractorProvider.get());
  }


  public static ActionSystemMessageProcessor.ActionSystemMessageHandler create(
      NewActionRequireArrivalInteractor notificationInteractor) {
    return new ActionSystemMessageProcessor.ActionSystemMessageHandler(notificationInteractor);
  }
}
