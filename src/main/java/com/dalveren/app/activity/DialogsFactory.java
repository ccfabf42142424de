/*
 * Provides AlertBar instances through ActivityModule.createDialogs, which builds a new AlertBar
 * around the given EventBusWrapper on each call.
 */
package com.dalveren.app.activity;

import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DialogsFactory implements Provider<AlertBar> {
    public final ActivityModule module;

    public final Provider<EventBusWrapper> eventBusWrapperProvider;

    public DialogsFactory(
            ActivityModule module,
            Provider<EventBusWrapper> eventBusWrapperProvider) {
        this.module = module;
        this.eventBusWrapperProvider = eventBusWrapperProvider;
    }

    public static DialogsFactory create(
            ActivityModule module,
            Provider<EventBusWrapper> eventBusWrapperProvider) {
        return new DialogsFactory(module, eventBusWrapperProvider);
    }

    public static AlertBar provideDialogs(
            ActivityModule instance,
            EventBusWrapper eventBusWrapper) {
        return Preconditions.checkNotNull(
                instance.createDialogs(eventBusWrapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlertBar get() {
        // The EventBusWrapper is fetched from its provider on every get() before the module is
        // called, so each AlertBar receives whatever that provider returns at that moment.
        return provideDialogs(module, eventBusWrapperProvider.get());
    }
}
