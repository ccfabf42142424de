/*
 * Turns the AppComponent's provideFilePreviewAddon into a Provider<FilePreviewAddon>; get() and
 * the static helper run the same call and the same null check.
 */
package com.dalveren.app.application;

import com.dalveren.addon.filepreview.FilePreviewAddon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilePreviewAddonFactory implements Provider<FilePreviewAddon> {
    /**
     * The only state the factory holds; it caches no addon, so each get() goes back to the
     * component.
     */
    public final AppComponent module;

    public FilePreviewAddonFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FilePreviewAddon get() {
        return provideFilePreviewAddon(module);
    }

    public static FilePreviewAddonFactory create(AppComponent module) {
        return new FilePreviewAddonFactory(module);
    }

    public static FilePreviewAddon provideFilePreviewAddon(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideFilePreviewAddon(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
