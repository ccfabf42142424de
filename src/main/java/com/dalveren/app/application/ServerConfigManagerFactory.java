/*
 * Builds a ServerConfigManager from a ServerConfigStore and an AppUtil, both resolved through
 * providers and handed to the AppComponent. get() asks sourceProvider, then secondProvider, in
 * argument order, and the component call happens only after both succeed.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.ServerConfigStore;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.util.AppUtil;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerConfigManagerFactory implements Provider<ServerConfigManager> {
    public final AppComponent module;

    /**
     * Source of the ServerConfigStore, the first argument.
     */
    public final Provider<ServerConfigStore> sourceProvider;

    /**
     * Source of the AppUtil, the second argument; AppUtilFactory is a matching Provider.
     */
    public final Provider<AppUtil> secondProvider;

    public ServerConfigManagerFactory(AppComponent module,
            Provider<ServerConfigStore> sourceProvider, Provider<AppUtil> secondProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ServerConfigManager get() {
        return provideServerConfigManager(module, sourceProvider.get(), secondProvider.get());
    }

    public static ServerConfigManagerFactory create(AppComponent module,
            Provider<ServerConfigStore> sourceProvider, Provider<AppUtil> secondProvider) {
        return new ServerConfigManagerFactory(module, sourceProvider, secondProvider);
    }

    public static ServerConfigManager provideServerConfigManager(AppComponent instance, ServerConfigStore serverConfigStore, AppUtil appUtil) {
        // Static path for callers that already have both values; a null manager throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideServerConfigManager(serverConfigStore, appUtil), "Cannot return null from a non-@Nullable @Provides method");
    }
}
