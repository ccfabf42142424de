package com.dalveren.app.activity;

import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the AlertBar of ActivityModule.createDialogs, built from the current EventBusWrapper of its provider.
 */
public final class AlertBarFactory implements Provider<AlertBar> {
    public final ActivityModule module;
    public final Provider<EventBusWrapper> eventBusWrapperProvider;

    public AlertBarFactory(ActivityModule module, Provider<EventBusWrapper> eventBusWrapperProvider) {
        this.module = module;
        this.eventBusWrapperProvider = eventBusWrapperProvider;
    }

    public static AlertBarFactory create(ActivityModule module, Provider<EventBusWrapper> eventBusWrapperProvider) {
        return new AlertBarFactory(module, eventBusWrapperProvider);
    }

    public static AlertBar provideAlertBar(ActivityModule instance, EventBusWrapper eventBusWrapper) {
        return Preconditions.checkNotNull(instance.createDialogs(eventBusWrapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlertBar get() {
        return provideAlertBar(module, eventBusWrapperProvider.get());
    }
}
