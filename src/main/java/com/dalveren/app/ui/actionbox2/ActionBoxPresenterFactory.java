/*
 * Builds ActionBoxPresenter instances for dependency injection. It holds four
 * javax.inject.Provider fields and pulls one dependency from each when a presenter is requested.
 */
package com.dalveren.app.ui.actionbox2;

import com.dalveren.app.domain.interactor.GetProbeActionInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;

import javax.inject.Provider;

public final class ActionBoxPresenterFactory implements Provider<ActionBoxPresenter> {
  /**
   * Each provider is stored as given and only asked for a value inside get(), so resolving
   * dependencies waits until a presenter is needed.
   */
  public final Provider<GetProbeActionInteractor> interactorProvider;
  public final Provider<GetNotiUnreadCountInteractor> notiCounterInteractorProvider;
  public final Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeInteractorProvider;
  public final Provider<ActionBoxServiceManager> helperProvider;

  public ActionBoxPresenterFactory(Provider<GetProbeActionInteractor> interactorProvider, Provider<GetNotiUnreadCountInteractor> notiCounterInteractorProvider, Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeInteractorProvider, Provider<ActionBoxServiceManager> helperProvider) {
    this.interactorProvider = interactorProvider;
    this.notiCounterInteractorProvider = notiCounterInteractorProvider;
    this.notiBadgeInteractorProvider = notiBadgeInteractorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ActionBoxPresenter get() {
    return
new ActionBoxPresenter(interactorProvider.get(), notiCounterInteractorProvider.get(), notiBadgeInteractorProvider.get(), helperProvider.get());
  }

  /**
   * Static shorthand for the constructor; it returns a new factory wrapping the same four
   * providers.
   */
  public static ActionBoxPresenterFactory create(Provider<GetProbeActionInteractor> interactorProvider, Provider<GetNotiUnreadCountInteractor> notiCounterInteractorProvider, Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeInteractorProvider, Provider<ActionBoxServiceManager> helperProvider) {
    return new ActionBoxPresenterFactory(interactorProvider, notiCounterInteractorProvider, notiBadgeInteractorProvider, helperProvider);
  }
}
