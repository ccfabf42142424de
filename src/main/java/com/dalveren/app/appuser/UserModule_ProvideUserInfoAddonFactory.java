/*
 * Supplies a UserInfoPackageFactory built by UserModule.provideUserInfoAddon from a LoginStore. On
 * each call, get() asks loginStoreProvider for a store and hands it to the static method, which
 * throws NullPointerException when the module returns null.
 */
package com.dalveren.app.appuser;

import com.dalveren.addon.userinfo.UserInfoPackageFactory;
import com.dalveren.app.data.store.LoginStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserInfoAddonFactory implements Provider<UserInfoPackageFactory> {
    private final UserModule module;
    private final Provider<LoginStore> loginStoreProvider;

    public UserModule_ProvideUserInfoAddonFactory(UserModule module, Provider<LoginStore> loginStoreProvider) {
        this.module = module;
        this.loginStoreProvider = loginStoreProvider;
    }

    public static UserModule_ProvideUserInfoAddonFactory create(UserModule module, Provider<LoginStore> loginStoreProvider) {
        return new UserModule_ProvideUserInfoAddonFactory(module, loginStoreProvider);
    }

    /**
     * Lets a caller that already has a LoginStore skip the provider; the null check still applies.
     */
    public static UserInfoPackageFactory provideUserInfoAddon(UserModule module, LoginStore loginStore) {
        return Preconditions.checkNotNull(module.provideUserInfoAddon(loginStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserInfoPackageFactory get() {
        return provideUserInfoAddon(module, loginStoreProvider.get());
    }
}
