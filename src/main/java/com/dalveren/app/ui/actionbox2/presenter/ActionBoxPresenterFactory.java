/*
 * Builds ActionBoxController instances from eight javax.inject Provider sources, one for each
 * constructor argument. The providers are captured once, through either the constructor or the
 * static create method. Each get call then asks every provider for a value and passes the results,
 * by position, into a new controller. This class caches nothing, so two get calls yield two
 * distinct controllers; whether the interactors inside them are shared depends on the providers
 * themselves.
 */
package com.dalveren.app.ui.actionbox2.presenter;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.domain.interactor.ActionBoxCountInteractor;
import com.dalveren.app.domain.interactor.ActionListInteractor;
import com.dalveren.app.domain.interactor.ActivityListInteractor;
import com.dalveren.app.domain.interactor.GetProbeActionInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiFoldersUnreadCountInteractor;
import com.dalveren.app.domain.interactor.noti.GetNotiUnreadCountInteractor;
import com.dalveren.app.ui.actionbox2.ActionBoxServiceManager;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so a caller holding it as Provider sees get returning Object
 * and must cast; the covariant ActionBoxController return type helps only callers that hold this
 * class directly.
 */
public final class ActionBoxPresenterFactory
    implements Provider
{

    /**
     * Supplies the GetProbeActionInteractor, which get passes as the controller's first argument.
     */
    public final Provider<GetProbeActionInteractor> actionBoxPresenterProvider;
    public final Provider<ActionBoxServiceManager> actionBoxSourceProvider;
    public final Provider<ActionBoxCountInteractor> actionListProvider;
    public final Provider<ActionListInteractor> actionProbeProvider;
    public final Provider<ActionRequiredCounter> actionRequiredCounterProvider;
    public final Provider<ActivityListInteractor> activityListProvider;
    public final Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider;
    public final Provider<GetNotiUnreadCountInteractor> notiCountProvider;

    /**
     * The parameter order differs from the field declaration order; each argument is stored under
     * its own name, so only callers' positional order has to agree with this signature.
     */
    public ActionBoxPresenterFactory(Provider<GetProbeActionInteractor> actionBoxPresenterProvider, Provider<ActivityListInteractor> activityListProvider, Provider<ActionRequiredCounter> actionRequiredCounterProvider, Provider<ActionBoxCountInteractor> actionListProvider, Provider<ActionListInteractor> actionProbeProvider, 
            Provider<GetNotiUnreadCountInteractor> notiCountProvider, Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider, Provider<ActionBoxServiceManager> actionBoxSourceProvider)
    {
        this.actionBoxPresenterProvider = actionBoxPresenterProvider;
        this.activityListProvider = activityListProvider;
        this.actionRequiredCounterProvider = actionRequiredCounterProvider;
        this.actionListProvider = actionListProvider;
        this.actionProbeProvider = actionProbeProvider;
        this.notiCountProvider = notiCountProvider;
        this.notiBadgeProvider = notiBadgeProvider;
        this.actionBoxSourceProvider = actionBoxSourceProvider;
    }

    /**
     * Static equivalent of the constructor with the same parameter order, so callers can obtain a
     * factory without new.
     */
    public static ActionBoxPresenterFactory create(Provider<GetProbeActionInteractor> actionBoxPresenterProvider, Provider<ActivityListInteractor> activityListProvider, Provider<ActionRequiredCounter> actionRequiredCounterProvider, Provider<ActionBoxCountInteractor> actionListProvider, Provider<ActionListInteractor> actionProbeProvider, 
            Provider<GetNotiUnreadCountInteractor> notiCountProvider, Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider, Provider<ActionBoxServiceManager> actionBoxSourceProvider)
    {
        return new ActionBoxPresenterFactory(actionBoxPresenterProvider, activityListProvider, actionRequiredCounterProvider, actionListProvider, actionProbeProvider, notiCountProvider, notiBadgeProvider, actionBoxSourceProvider);
    }

    @Override
    public ActionBoxController get()
    {
        // Arguments follow the constructor parameter order, not the field order: probe interactor,
        // activity list, counter, count interactor, list interactor, unread count, folder unread
        // count, service manager. Every provider's get runs on each call, from left to right. A
        // null provider fails here with a NullPointerException rather than at construction.
        return new ActionBoxController(actionBoxPresenterProvider.get(), activityListProvider.get(), actionRequiredCounterProvider.get(), actionListProvider.get(), actionProbeProvider.get(), notiCountProvider.get(), notiBadgeProvider.get(), actionBoxSourceProvider.get());
    }
}
