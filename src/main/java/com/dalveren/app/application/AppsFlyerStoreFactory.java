/*
 * Supplies an AppsFlyerStore by delegating each get() to the AppComponent; the factory keeps no
 * instance of its own, so whether repeated calls share one store depends on the component.
 */
package com.dalveren.app.application;

import com.dalveren.app.react.modules.app.data.AppsFlyerStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsFlyerStoreFactory implements Provider<AppsFlyerStore> {
    public final AppComponent module;

    public AppsFlyerStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AppsFlyerStore get() {
        return provideAppsFlyerStore(module);
    }

    public static AppsFlyerStoreFactory create(AppComponent module) {
        // Equivalent to the constructor; it adds no checks on module.
        return new AppsFlyerStoreFactory(module);
    }

    public static AppsFlyerStore provideAppsFlyerStore(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideAppsFlyerStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
