package com.dalveren.app.ui.actionbox2;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractor;
import com.dalveren.app.domain.interactor.ActionListInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;

import javax.inject.Provider;

/**
 * This is an injection provider. Each get() builds a new ActionPresenter and pulls every
 * dependency from its own provider at that moment, so sharing depends on how those providers are
 * scoped.
 */
public final class ActionPresenterFactory implements Provider<ActionPresenter> {

    public final Provider<ActionRequiredCounter> counterProvider;
    public final Provider<ActionBoxCountInteractor> interactorProvider;
    public final Provider<ActionListInteractor> dismissProvider;
    public final Provider<GetNotiUnreadCountInteractor> notiCountProvider;
    public final Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider;
    public final Provider<ActionBoxServiceManager> callbackProvider;

    public ActionPresenterFactory(Provider<ActionRequiredCounter> counterProvider,
            Provider<ActionBoxCountInteractor> interactorProvider,
            Provider<ActionListInteractor> dismissProvider,
            Provider<GetNotiUnreadCountInteractor> notiCountProvider,
            Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider,
            Provider<ActionBoxServiceManager> callbackProvider) {

        this.counterProvider = counterProvider;
        this.interactorProvider = interactorProvider;
        this.dismissProvider = dismissProvider;
        this.notiCountProvider = notiCountProvider;
        this.notiBadgeProvider = notiBadgeProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public ActionPresenter get() {
        // The arguments follow ActionPresenter's constructor order. The count interactor becomes
        // the fetch interactor and the list interactor handles dismissal. All six types differ, so
        // a swap fails to compile.
        return new ActionPresenter(counterProvider.get(),
                interactorProvider.get(),
                dismissProvider.get(),
                notiCountProvider.get(),
                notiBadgeProvider.get(),
                callbackProvider.get());
    }

    /**
     * This is a static factory equivalent to the constructor, for generated injection code.
     */
    public static ActionPresenterFactory create(
            Provider<ActionRequiredCounter> counterProvider,
            Provider<ActionBoxCountInteractor> interactorProvider,
            Provider<ActionListInteractor> dismissProvider,
            Provider<GetNotiUnreadCountInteractor> notiCountProvider,
            Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider,
            Provider<ActionBoxServiceManager> callbackProvider) {
        return new ActionPresenterFactory(counterProvider, interactorProvider,
                dismissProvider,
                notiCountProvider,
                notiBadgeProvider,
                callbackProvider);
    }
}
