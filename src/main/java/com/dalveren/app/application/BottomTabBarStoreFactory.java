/*
 * Exposes the AppComponent's BottomTabBarStore as a Provider; every get() calls
 * provideBottomTabBarStore on the component anew and keeps nothing between calls.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomTabBarStoreFactory implements Provider<BottomTabBarStore> {
    public final AppComponent module;

    public BottomTabBarStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public BottomTabBarStore get() {
        return provideBottomTabBarStore(module);
    }

    public static BottomTabBarStoreFactory create(AppComponent module) {
        return new BottomTabBarStoreFactory(module);
    }

    public static BottomTabBarStore provideBottomTabBarStore(AppComponent instance) {
        // Throws a NullPointerException with the given message rather than passing a null store on
        // to callers.
        return Preconditions.checkNotNull(instance.provideBottomTabBarStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
