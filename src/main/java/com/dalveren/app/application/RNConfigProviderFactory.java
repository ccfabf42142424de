/*
 * Supplies an RNConfigProvider that the ApplicationModule builds from an EventBusWrapper. get
 * takes a wrapper from the injected provider and passes both to the static provide method. That
 * method asks the module for the result and refuses null.
 */
package com.dalveren.app.application;

import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.util.EventBusWrapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RNConfigProviderFactory implements Provider {
    public final ApplicationModule component;
    /**
     * Queried on every get, so the module receives whichever wrapper that provider returns at that
     * moment.
     */
    public final Provider<EventBusWrapper> rnConfigSource;

    public RNConfigProviderFactory(ApplicationModule module, Provider<EventBusWrapper> provider) {
        this.component = module;
        this.rnConfigSource = provider;
    }

    public static RNConfigProviderFactory create(ApplicationModule module, Provider<EventBusWrapper> provider) {
        return new RNConfigProviderFactory(module, provider);
    }

    public static RNConfigProvider provideRNConfigProvider(ApplicationModule module, EventBusWrapper eventBusWrapper) {
        RNConfigProvider rnConfigProvider = module.provideRNConfigProvider(eventBusWrapper);
        // If the module returns null, this throws NullPointerException with this message instead
        // of handing null to an injection site.
        Preconditions.checkNotNull(rnConfigProvider, "Cannot return null from a non-@Nullable @Provides method");
        return rnConfigProvider;
    }

    @Override // javax.inject.Provider
    public RNConfigProvider get() {
        return provideRNConfigProvider(this.component, this.rnConfigSource.get());
    }
}
