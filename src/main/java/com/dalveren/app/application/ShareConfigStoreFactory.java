/*
 * Hands out the component's ShareConfigStore through the Provider interface, calling
 * provideShareConfigStore anew on every get() and keeping nothing in between.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.ShareConfigStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareConfigStoreFactory implements Provider<ShareConfigStore> {
    public final AppComponent module;

    public ShareConfigStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ShareConfigStore get() {
        return provideShareConfigStore(module);
    }

    public static ShareConfigStoreFactory create(AppComponent module) {
        return new ShareConfigStoreFactory(module);
    }

    public static ShareConfigStore provideShareConfigStore(AppComponent instance) {
        // When the component returns null, a NullPointerException with this message is thrown
        // instead of a null return.
        return Preconditions.checkNotNull(instance.provideShareConfigStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
