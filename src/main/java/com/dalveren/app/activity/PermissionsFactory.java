/*
 * Provides the PermissionManager binding through ActivityModule.createPermissions, which builds a
 * new AppPermissionManager from a LoginStore and a PermissionRequestStore. get() resolves both
 * stores from their providers, the login store first, and then hands them to the module. Because
 * the module calls a constructor, checkNotNull never throws here.
 */
package com.dalveren.app.activity;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PermissionsFactory implements Provider<PermissionManager> {


    public final ActivityModule module;

    public final Provider<LoginStore> loginStoreProvider;

    public final Provider<PermissionRequestStore> permissionRequestStoreProvider;

    public PermissionsFactory(
            ActivityModule module,
            Provider<LoginStore> loginStoreProvider,
            Provider<PermissionRequestStore> permissionRequestStoreProvider) {
        this.module = module;
        this.loginStoreProvider = loginStoreProvider;
        this.permissionRequestStoreProvider = permissionRequestStoreProvider;
    }

    public static PermissionsFactory create(
            ActivityModule module,
            Provider<LoginStore> loginStoreProvider,
            Provider<PermissionRequestStore> permissionRequestStoreProvider) {
        return new PermissionsFactory(
                module,
                loginStoreProvider,
                permissionRequestStoreProvider);
    }

    /**
     * The static form takes stores that are already resolved, so code holding them can build a
     * manager without creating a factory or its providers.
     */
    public static PermissionManager providePermissions(
            ActivityModule instance,
            LoginStore loginStore,
            PermissionRequestStore permissionRequestStore) {
        return Preconditions.checkNotNull(
                instance.createPermissions(loginStore, permissionRequestStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionManager get() {
        return providePermissions(
                module,
                loginStoreProvider.get(),
                permissionRequestStoreProvider.get());
    }
}
