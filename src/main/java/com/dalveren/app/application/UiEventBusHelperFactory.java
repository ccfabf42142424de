/*
 * Supplies a UiEventBusHelper from the AppComponent, leaving construction of the helper to the
 * component and this class a thin Provider around it.
 */
package com.dalveren.app.application;

import com.dalveren.app.util.UiEventBusHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiEventBusHelperFactory implements Provider<UiEventBusHelper> {
    public final AppComponent module;

    public UiEventBusHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public UiEventBusHelper get() {
        return provideUiEventBusHelper(module);
    }

    public static UiEventBusHelperFactory create(AppComponent module) {
        return new UiEventBusHelperFactory(module);
    }

    public static UiEventBusHelper provideUiEventBusHelper(AppComponent instance) {
        // A null helper triggers a NullPointerException with this message, so get() returns only a
        // non-null helper.
        return Preconditions.checkNotNull(instance.provideUiEventBusHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
