package com.dalveren.app.application;

import com.dalveren.app.manager.Transformer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideTransformer to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class TransformerFactory implements Provider<Transformer> {
    public final AppComponent module;

    public TransformerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public Transformer get() {
        return provideTransformer(module);
    }

    public static TransformerFactory create(AppComponent module) {
        return new TransformerFactory(module);
    }

    public static Transformer provideTransformer(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
