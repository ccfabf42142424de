package com.dalveren.app.application;

import com.dalveren.app.manager.file.FileManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideFileManager to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class FileManagerFactory implements Provider<FileManager> {
    public final AppComponent module;

    public FileManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FileManager get() {
        return provideFileManager(module);
    }

    public static FileManagerFactory create(AppComponent module) {
        return new FileManagerFactory(module);
    }

    public static FileManager provideFileManager(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideFileManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
