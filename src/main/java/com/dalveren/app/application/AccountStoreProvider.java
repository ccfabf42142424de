/*
 * Supplies a PermissionRequestStore from an ApplicationModule in Dagger's provider style. create
 * builds the provider, and get passes its stored module to the static provide method. That method
 * asks the module for the store and refuses a null result.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.PermissionRequestStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStoreProvider implements Provider {
    public final ApplicationModule component;

    public AccountStoreProvider(ApplicationModule module) {
        this.component = module;
    }

    public static AccountStoreProvider create(ApplicationModule module) {
        return new AccountStoreProvider(module);
    }

    public static PermissionRequestStore provideAccountStore(ApplicationModule module) {
        PermissionRequestStore permissionRequestStore = module.providePermissionRequestStore();
        // If the module returns null, this throws NullPointerException with the message shown, so
        // the null never reaches an injection site.
        Preconditions.checkNotNull(permissionRequestStore, "Cannot return null from a non-@Nullable @Provides method");
        return permissionRequestStore;
    }

    @Override // javax.inject.Provider
    public PermissionRequestStore get() {
        return provideAccountStore(this.component);
    }
}
