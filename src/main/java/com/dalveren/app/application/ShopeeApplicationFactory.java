/*
 * Supplies the application object held by the AppComponent, and is the kind of Provider that
 * FileAddonFactory takes as its sourceProvider.
 */
package com.dalveren.app.application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopeeApplicationFactory implements Provider<ShopeeApplication> {
    public final AppComponent module;

    public ShopeeApplicationFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ShopeeApplication get() {
        return provideShopeeApplication(module);
    }

    public static ShopeeApplicationFactory create(AppComponent module) {
        return new ShopeeApplicationFactory(module);
    }

    public static ShopeeApplication provideShopeeApplication(AppComponent instance) {
        // If the component returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideShopeeApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
