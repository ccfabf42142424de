/*
 * Supplies an UnreadStore through UserModule.unreadStore, which is called anew on every get(). The
 * factory holds just the module and adds only a null check that throws NullPointerException.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.UnreadStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_UnreadStoreFactory implements Provider<UnreadStore> {
    private final UserModule module;

    public UserModule_UnreadStoreFactory(UserModule module) {
        this.module = module;
    }

    public static UserModule_UnreadStoreFactory create(UserModule module) {
        return new UserModule_UnreadStoreFactory(module);
    }

    /**
     * Static form for callers that hold the module directly.
     */
    public static UnreadStore unreadStore(UserModule module) {
        return Preconditions.checkNotNull(module.unreadStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UnreadStore get() {
        return unreadStore(module);
    }
}
