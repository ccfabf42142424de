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
 * Builds a new ActionBoxController (the buyer notification presenter) from eight providers, in
 * the controller's constructor order.
 */
public final class ActionBoxControllerFactory implements Provider<ActionBoxController> {

    public final Provider<GetProbeActionInteractor> probeInteractorProvider;
    public final Provider<ActivityListInteractor> activityListInteractorProvider;
    public final Provider<ActionRequiredCounter> actionRequiredCounterProvider;
    public final Provider<ActionBoxCountInteractor> actionBoxCountProvider;
    public final Provider<ActionListInteractor> actionListProvider;
    public final Provider<GetNotiUnreadCountInteractor> notiCountProvider;
    public final Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider;
    public final Provider<ActionBoxServiceManager> serviceManagerProvider;

    public ActionBoxControllerFactory(Provider<GetProbeActionInteractor> probeInteractorProvider,
            Provider<ActivityListInteractor> activityListInteractorProvider,
            Provider<ActionRequiredCounter> actionRequiredCounterProvider,
            Provider<ActionBoxCountInteractor> actionBoxCountProvider,
            Provider<ActionListInteractor> actionListProvider,
            Provider<GetNotiUnreadCountInteractor> notiCountProvider,
            Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider,
            Provider<ActionBoxServiceManager> serviceManagerProvider) {
        this.probeInteractorProvider = probeInteractorProvider;
        this.activityListInteractorProvider = activityListInteractorProvider;
        this.actionRequiredCounterProvider = actionRequiredCounterProvider;
        this.actionBoxCountProvider = actionBoxCountProvider;
        this.actionListProvider = actionListProvider;
        this.notiCountProvider = notiCountProvider;
        this.notiBadgeProvider = notiBadgeProvider;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    public static ActionBoxControllerFactory create(Provider<GetProbeActionInteractor> probeInteractorProvider,
            Provider<ActivityListInteractor> activityListInteractorProvider,
            Provider<ActionRequiredCounter> actionRequiredCounterProvider,
            Provider<ActionBoxCountInteractor> actionBoxCountProvider,
            Provider<ActionListInteractor> actionListProvider,
            Provider<GetNotiUnreadCountInteractor> notiCountProvider,
            Provider<GetNotiFoldersUnreadCountInteractor> notiBadgeProvider,
            Provider<ActionBoxServiceManager> serviceManagerProvider) {
        return new ActionBoxControllerFactory(probeInteractorProvider, activityListInteractorProvider,
                actionRequiredCounterProvider, actionBoxCountProvider, actionListProvider,
                notiCountProvider, notiBadgeProvider, serviceManagerProvider);
    }

    @Override
    public ActionBoxController get() {
        return new ActionBoxController(probeInteractorProvider.get(),
                activityListInteractorProvider.get(), actionRequiredCounterProvider.get(),
                actionBoxCountProvider.get(), actionListProvider.get(), notiCountProvider.get(),
                notiBadgeProvider.get(), serviceManagerProvider.get());
    }
}
