/*
 * Hands out the TrackTrakLogger made by UserModule.provideTrackTrakLogger, which takes no
 * dependencies. get() delegates to the static method each time and keeps no instance of its own.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.ui.tracklog.TrackTrakLogger;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideTrackTrakLoggerFactory implements Provider<TrackTrakLogger> {
    private final UserModule module;

    public UserModule_ProvideTrackTrakLoggerFactory(UserModule module) {
        this.module = module;
    }

    public static UserModule_ProvideTrackTrakLoggerFactory create(UserModule module) {
        return new UserModule_ProvideTrackTrakLoggerFactory(module);
    }

    public static TrackTrakLogger provideTrackTrakLogger(UserModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(module.provideTrackTrakLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrackTrakLogger get() {
        return provideTrackTrakLogger(module);
    }
}
