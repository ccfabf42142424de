/*
 * Wraps the component's provideToolTipStore as a Provider<ToolTipStore>; each get() repeats that
 * call.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.ToolTipStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolTipStoreFactory implements Provider<ToolTipStore> {
    /**
     * Set once in the constructor; a null module makes get() fail with a NullPointerException at
     * the component call.
     */
    public final AppComponent module;

    public ToolTipStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ToolTipStore get() {
        return provideToolTipStore(module);
    }

    public static ToolTipStoreFactory create(AppComponent module) {
        return new ToolTipStoreFactory(module);
    }

    public static ToolTipStore provideToolTipStore(AppComponent instance) {
        // Refuses a null store rather than returning it.
        return Preconditions.checkNotNull(instance.provideToolTipStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
