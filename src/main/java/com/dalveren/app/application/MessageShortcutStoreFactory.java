/*
 * Supplies MessageShortcutStore to the dependency graph by delegating each get() to the
 * AppComponent's provideMessageShortcutStore through the static provideDataStore. That method
 * rejects a null result with a NullPointerException before returning it.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.MessageShortcutStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageShortcutStoreFactory implements Provider<MessageShortcutStore> {

    public final AppComponent module;

    public MessageShortcutStoreFactory(AppComponent module) {
        this.module = module;
    }

    public static MessageShortcutStoreFactory create(AppComponent module) {
        return new MessageShortcutStoreFactory(module);
    }

    @Override
    public MessageShortcutStore get() {
        return provideDataStore(module);
    }

    /**
     * Static, so it can be used without building a factory instance.
     */
    public static MessageShortcutStore provideDataStore(AppComponent instance) {
        MessageShortcutStore store = instance.provideMessageShortcutStore();
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

}
