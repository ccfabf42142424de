/*
 * Builds SellerNotificationPresenter instances from seven javax.inject Provider sources. The
 * providers are stored once, through the constructor or the equivalent static create, and each get
 * call pulls a fresh value from every one and passes them by position into a new presenter. No
 * instance is cached here, so repeated get calls return distinct presenters, while sharing of the
 * underlying interactors depends on the supplied providers.
 */
package com.dalveren.app.ui.actionbox2.presenter;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractor;
import com.dalveren.app.domain.interactor.ActionListInteractor;
import com.dalveren.app.domain.interactor.SellerActionProbeInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManager;

import javax.inject.Provider;

/**
 * Raw Provider: through that interface get returns Object, so callers outside this class must cast
 * to SellerNotificationPresenter.
 */
public final class SellerActionBoxPresenterFactory
    implements Provider
{

    public final Provider<ActionBoxCountInteractor> actionBoxCountProvider;
    public final Provider<ActionBoxServiceManager> actionBoxSourceProvider;
    public final Provider<ActionListInteractor> actionListProvider;
    public final Provider<ActionRequiredCounter> actionRequiredCounterProvider;
    public final Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider;
    public final Provider<GetNotiUnreadCountInteractor> notiCountProvider;
    public final Provider<SellerActionProbeInteractor> sellerInteractorProvider;

    /**
     * Parameters are stored by name, so the field declaration order does not matter; only callers'
     * argument order must match this signature.
     */
    public SellerActionBoxPresenterFactory(Provider<SellerActionProbeInteractor> sellerInteractorProvider, Provider<ActionRequiredCounter> actionRequiredCounterProvider, Provider<ActionBoxCountInteractor> actionBoxCountProvider, Provider<ActionListInteractor> actionListProvider, Provider<GetNotiUnreadCountInteractor> notiCountProvider, 
            Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider, Provider<ActionBoxServiceManager> actionBoxSourceProvider)
    {
        this.sellerInteractorProvider = sellerInteractorProvider;
        this.actionRequiredCounterProvider = actionRequiredCounterProvider;
        this.actionBoxCountProvider = actionBoxCountProvider;
        this.actionListProvider = actionListProvider;
        this.notiCountProvider = notiCountProvider;
        this.notiBadgeProvider = notiBadgeProvider;
        this.actionBoxSourceProvider = actionBoxSourceProvider;
    }

    /**
     * Mirrors the constructor exactly, including the parameter order.
     */
    public static SellerActionBoxPresenterFactory create(Provider<SellerActionProbeInteractor> sellerInteractorProvider, Provider<ActionRequiredCounter> actionRequiredCounterProvider, Provider<ActionBoxCountInteractor> actionBoxCountProvider, Provider<ActionListInteractor> actionListProvider, Provider<GetNotiUnreadCountInteractor> notiCountProvider, 
            Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider, Provider<ActionBoxServiceManager> actionBoxSourceProvider)
    {
        return new SellerActionBoxPresenterFactory(sellerInteractorProvider, actionRequiredCounterProvider, actionBoxCountProvider, actionListProvider, notiCountProvider, notiBadgeProvider, actionBoxSourceProvider);
    }

    @Override
    public SellerNotificationPresenter get()
    {
        // Positional order: seller probe interactor, counter, count interactor, list interactor,
        // unread count, folder unread count, service manager. Each provider's get runs on every
        // call, and a null provider throws NullPointerException here.
        return new SellerNotificationPresenter(sellerInteractorProvider.get(), actionRequiredCounterProvider.get(), actionBoxCountProvider.get(), actionListProvider.get(), notiCountProvider.get(), notiBadgeProvider.get(), actionBoxSourceProvider.get());
    }
}
