/*
 * Provider that assembles a fresh ActionBoxBizService on every get(), pulling one instance from
 * each injected provider at that moment. create is a static shorthand for the constructor with the
 * same argument order. The service takes eight arguments but the factory holds seven providers,
 * because one provider fills both LanguageRepository slots.
 */
package com.dalveren.app.network.http.actionbox;

import com.dalveren.app.data.store.ActionGroupStore;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ActionBoxBizServiceFactory implements Provider {

    public final Provider<EventBusWrapper> userProvider;
    public final Provider<ActionIdListStore> actionStoreProvider;
    public final Provider<ActionGroupStore> groupStoreProvider;
    /**
     * Supplies both the content store and the activity store of the service.
     */
    public final Provider<LanguageRepository> contentStoreProvider;
    public final Provider<ActionRequiredCounter> requiredCounterProvider;
    public final Provider<ActivityCounter> activityCounterProvider;
    public final Provider<ActionApi> actionApiProvider;

    public ActionBoxBizServiceFactory(
            Provider<EventBusWrapper> userProvider,
            Provider<ActionIdListStore> actionStoreProvider,
            Provider<ActionGroupStore> groupStoreProvider,
            Provider<LanguageRepository> contentStoreProvider,
            Provider<ActionRequiredCounter> requiredCounterProvider,
            Provider<ActivityCounter> activityCounterProvider,
            Provider<ActionApi> actionApiProvider) {
        this.userProvider = userProvider;
        this.actionStoreProvider = actionStoreProvider;
        this.groupStoreProvider = groupStoreProvider;
        this.contentStoreProvider = contentStoreProvider;
        this.requiredCounterProvider = requiredCounterProvider;
        this.activityCounterProvider = activityCounterProvider;
        this.actionApiProvider = actionApiProvider;
    }

    /**
     * Only wraps the constructor; the seven providers must come in the same order.
     */
    public static ActionBoxBizServiceFactory create(
            Provider<EventBusWrapper> userProvider,
            Provider<ActionIdListStore> actionStoreProvider,
            Provider<ActionGroupStore> groupStoreProvider,
            Provider<LanguageRepository> contentStoreProvider,
            Provider<ActionRequiredCounter> requiredCounterProvider,
            Provider<ActivityCounter> activityCounterProvider,
            Provider<ActionApi> actionApiProvider) {
        return new ActionBoxBizServiceFactory(
                userProvider,
                actionStoreProvider,
                groupStoreProvider,
                contentStoreProvider,
                requiredCounterProvider,
                activityCounterProvider,
                actionApiProvider);
    }

    @Override
    public ActionBoxBizService get() {
        // Arguments follow the service constructor's order. contentStoreProvider is asked twice,
        // in fourth and sixth place, so the content and activity stores are the same object
        // whenever that provider returns a shared instance.
        return new ActionBoxBizService(
                userProvider.get(),
                actionStoreProvider.get(),
                groupStoreProvider.get(),
                contentStoreProvider.get(),
                requiredCounterProvider.get(),
                contentStoreProvider.get(),
                activityCounterProvider.get(),
                actionApiProvider.get());
    }
}
