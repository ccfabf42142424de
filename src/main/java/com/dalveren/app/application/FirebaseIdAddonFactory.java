/*
 * Supplies a FirebaseIdAddon by calling provideFirebaseIdAddon on the held AppComponent each time
 * get() runs.
 */
package com.dalveren.app.application;

import com.dalveren.addon.firebaseid.FirebaseIdAddon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseIdAddonFactory implements Provider<FirebaseIdAddon> {
    public final AppComponent module;

    public FirebaseIdAddonFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FirebaseIdAddon get() {
        return provideFirebaseIdAddon(module);
    }

    public static FirebaseIdAddonFactory create(AppComponent module) {
        return new FirebaseIdAddonFactory(module);
    }

    public static FirebaseIdAddon provideFirebaseIdAddon(AppComponent instance) {
        // checkNotNull returns its argument when non-null and otherwise throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideFirebaseIdAddon(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
