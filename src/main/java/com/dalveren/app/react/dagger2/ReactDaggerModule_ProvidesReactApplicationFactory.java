/*
 * Adapts ReactDaggerModule.providesReactApplication to a javax.inject Provider. get() forwards to
 * the static method with the stored module, and that method throws NullPointerException with the
 * quoted message when the module returns null.
 */
package com.dalveren.app.react.dagger2;

import com.dalveren.app.services.react.IReactApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactDaggerModule_ProvidesReactApplicationFactory implements Provider {
    private final ReactDaggerModule module;

    public ReactDaggerModule_ProvidesReactApplicationFactory(ReactDaggerModule module) {
        this.module = module;
    }

    public static ReactDaggerModule_ProvidesReactApplicationFactory create(ReactDaggerModule module) {
        return new ReactDaggerModule_ProvidesReactApplicationFactory(module);
    }

    /**
     * Static, so code holding a module instance can get the null-checked value without creating a
     * factory.
     */
    public static IReactApplication providesReactApplication(ReactDaggerModule instance) {
        return Preconditions.checkNotNull(instance.providesReactApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IReactApplication get() {
        return providesReactApplication(this.module);
    }
}
