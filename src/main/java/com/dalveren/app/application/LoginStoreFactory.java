/*
 * Supplies a LoginStore by delegating get() to the AppComponent's provideLoginStore and passing
 * the result through a null check.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.LoginStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginStoreFactory implements Provider<LoginStore> {
    public final AppComponent module;

    public LoginStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public LoginStore get() {
        return provideLoginStore(module);
    }

    public static LoginStoreFactory create(AppComponent module) {
        return new LoginStoreFactory(module);
    }

    public static LoginStore provideLoginStore(AppComponent instance) {
        // A null store raises a NullPointerException with this message; callers never see null.
        return Preconditions.checkNotNull(instance.provideLoginStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
