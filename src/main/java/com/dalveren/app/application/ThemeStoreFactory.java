/*
 * Supplies the ThemeStore returned by the AppComponent, calling the component again on each get().
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.theme.ThemeStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeStoreFactory implements Provider<ThemeStore> {
    public final AppComponent module;

    public ThemeStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ThemeStore get() {
        return provideThemeStore(module);
    }

    public static ThemeStoreFactory create(AppComponent module) {
        return new ThemeStoreFactory(module);
    }

    public static ThemeStore provideThemeStore(AppComponent instance) {
        // Throws a NullPointerException with this message if the component returns null.
        return Preconditions.checkNotNull(instance.provideThemeStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
