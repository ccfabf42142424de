/*
 * Offers only a static helper that fetches a LoggerHost from the given AppComponent and rejects a
 * null result; the class itself is abstract.
 */
package com.dalveren.app.application;

import com.dalveren.addon.logger.LoggerHost;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class LoggerAddonFactory implements Provider<LoggerHost> {
    public static LoggerHost provideLoggerAddon(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideLoggerAddon(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
