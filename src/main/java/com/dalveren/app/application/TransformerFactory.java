package com.dalveren.app.application;

import com.dalveren.app.manager.AegisTextTransformer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideTransformer to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class TransformerFactory implements Provider<AegisTextTransformer> {
    public final AppComponent module;

    public TransformerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AegisTextTransformer get() {
        return provideTransformer(module);
    }

    public static TransformerFactory create(AppComponent module) {
        return new TransformerFactory(module);
    }

    public static AegisTextTransformer provideTransformer(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
