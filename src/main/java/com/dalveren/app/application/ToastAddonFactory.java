/*
 * Supplies a ToastPackageFactory through the component's provideToastAddon method; the factory
 * holds only the component and adds nothing but a null check.
 */
package com.dalveren.app.application;

import com.dalveren.addon.toast.ToastPackageFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToastAddonFactory implements Provider<ToastPackageFactory> {
    public final AppComponent module;

    public ToastAddonFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ToastPackageFactory get() {
        return provideToastAddon(module);
    }

    public static ToastAddonFactory create(AppComponent module) {
        return new ToastAddonFactory(module);
    }

    public static ToastPackageFactory provideToastAddon(AppComponent instance) {
        // checkNotNull passes a non-null value back unchanged and throws a NullPointerException
        // with this message otherwise.
        return Preconditions.checkNotNull(instance.provideToastAddon(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
