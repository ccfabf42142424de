/*
 * Supplies a Sharing instance by delegating to the AppComponent's provideSharing with no other
 * inputs.
 */
package com.dalveren.app.application;

import com.dalveren.sharing.Sharing;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharingFactory implements Provider<Sharing> {
    public final AppComponent module;

    public SharingFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public Sharing get() {
        return provideSharing(module);
    }

    public static SharingFactory create(AppComponent module) {
        return new SharingFactory(module);
    }

    public static Sharing provideSharing(AppComponent instance) {
        // Null from the component ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSharing(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
