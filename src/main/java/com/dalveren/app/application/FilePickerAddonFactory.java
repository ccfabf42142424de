/*
 * Supplies a FilePickerPlugin through the component's provideFilePickerAddon method, with no
 * inputs beyond the component itself.
 */
package com.dalveren.app.application;

import com.dalveren.addon.filepicker.FilePickerPlugin;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilePickerAddonFactory implements Provider<FilePickerPlugin> {
    public final AppComponent module;

    public FilePickerAddonFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FilePickerPlugin get() {
        return provideFilePickerAddon(module);
    }

    public static FilePickerAddonFactory create(AppComponent module) {
        return new FilePickerAddonFactory(module);
    }

    public static FilePickerPlugin provideFilePickerAddon(AppComponent instance) {
        // Null results are refused with a NullPointerException, so get() either returns a plugin
        // or throws.
        return Preconditions.checkNotNull(instance.provideFilePickerAddon(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
