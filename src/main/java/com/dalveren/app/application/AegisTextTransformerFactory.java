/*
 * Supplies an AegisTextTransformer from the AppComponent: get() returns whatever
 * provideAegisTextTransformer on the component hands back, after a null check.
 */
package com.dalveren.app.application;

import com.dalveren.app.manager.AegisTextTransformer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AegisTextTransformerFactory implements Provider<AegisTextTransformer> {
    /**
     * Set once in the constructor; a null module makes every get() fail with a
     * NullPointerException at the component call.
     */
    public final AppComponent module;

    public AegisTextTransformerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AegisTextTransformer get() {
        return provideAegisTextTransformer(module);
    }

    public static AegisTextTransformerFactory create(AppComponent module) {
        return new AegisTextTransformerFactory(module);
    }

    public static AegisTextTransformer provideAegisTextTransformer(AppComponent instance) {
        // Static, so other code can obtain the value straight from a component without creating a
        // factory.
        return Preconditions.checkNotNull(instance.provideAegisTextTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
