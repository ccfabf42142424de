/*
 * Supplies a NotifyBridgeHost from an ApplicationModule in Dagger's provider style. get calls the
 * static provide method, which asks the module for the host on every call and refuses a null
 * result.
 */
package com.dalveren.app.application;

import com.dalveren.addon.notify.bridge.NotifyBridgeHost;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotifyBridgeProvider implements Provider {
    public final ApplicationModule component;

    public NotifyBridgeProvider(ApplicationModule module) {
        this.component = module;
    }

    public static NotifyBridgeProvider create(ApplicationModule module) {
        return new NotifyBridgeProvider(module);
    }

    public static NotifyBridgeHost provideNotifyBridge(ApplicationModule module) {
        NotifyBridgeHost notifyBridgeHost = module.provideNotifyBridgeHost();
        // If the module returns null, this throws NullPointerException with this message instead
        // of handing null to an injection site.
        Preconditions.checkNotNull(notifyBridgeHost, "Cannot return null from a non-@Nullable @Provides method");
        return notifyBridgeHost;
    }

    @Override // javax.inject.Provider
    public NotifyBridgeHost get() {
        return provideNotifyBridge(this.component);
    }
}
