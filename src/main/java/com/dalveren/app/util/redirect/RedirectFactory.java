/*
 * Provider that builds a new AppRedirector on every get, pulling one value from each of the two
 * navigator providers per call, so nothing is cached here; create is a static shorthand for the
 * constructor.
 */
package com.dalveren.app.util.redirect;

import com.dalveren.app.util.Navigator;

import javax.inject.Provider;

public final class RedirectFactory implements Provider {
    /**
     * Supplies the app-package Navigator, passed as the first AppRedirector argument.
     */
    public final Provider<Navigator> contextProvider;
    /**
     * Supplies the navigator-module Navigator, passed as the second argument.
     */
    public final Provider<com.dalveren.navigator.Navigator> navigatorProvider;

    public RedirectFactory(Provider<Navigator> contextProvider, Provider<com.dalveren.navigator.Navigator> navigatorProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public AppRedirector get() {
        return new AppRedirector(contextProvider.get(), navigatorProvider.get());
    }

    public static RedirectFactory create(Provider<Navigator> contextProvider, Provider<com.dalveren.navigator.Navigator> navigatorProvider) {
        return new RedirectFactory(contextProvider, navigatorProvider);
    }
}
