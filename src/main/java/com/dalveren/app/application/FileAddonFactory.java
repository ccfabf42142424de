/*
 * Supplies a FileAddon, which the AppComponent builds from the application object; get() first
 * obtains the application from sourceProvider, for which the application factory in this package
 * is a matching Provider, and then asks the component.
 */
package com.dalveren.app.application;

import com.dalveren.addon.file.FileAddon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileAddonFactory implements Provider<FileAddon> {
    public final AppComponent module;

    /**
     * Yields the application instance passed to provideFileAddon on each call.
     */
    public final Provider<ShopeeApplication> sourceProvider;

    public FileAddonFactory(AppComponent module, Provider<ShopeeApplication> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public FileAddon get() {
        return provideFileAddon(module, sourceProvider.get());
    }

    public static FileAddonFactory create(AppComponent module,
            Provider<ShopeeApplication> sourceProvider) {
        return new FileAddonFactory(module, sourceProvider);
    }

    public static FileAddon provideFileAddon(AppComponent instance, ShopeeApplication application) {
        // A null addon from the component becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideFileAddon(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
