/*
 * Supplies a UiStatusStore by calling UserModule.provideUIStatusStore on every get(). The factory
 * holds only the module, so any sharing of the store is up to that method.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.UiStatusStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUIStatusStoreFactory implements Provider<UiStatusStore> {
    private final UserModule module;

    public UserModule_ProvideUIStatusStoreFactory(UserModule module) {
        this.module = module;
    }

    public static UserModule_ProvideUIStatusStoreFactory create(UserModule module) {
        return new UserModule_ProvideUIStatusStoreFactory(module);
    }

    public static UiStatusStore provideUIStatusStore(UserModule module) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(module.provideUIStatusStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UiStatusStore get() {
        return provideUIStatusStore(module);
    }
}
