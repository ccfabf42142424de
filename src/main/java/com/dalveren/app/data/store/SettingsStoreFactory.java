package com.dalveren.app.data.store;

import javax.inject.Provider;

/**
 * Provides a new SettingsStore on each get().
 */
public final class SettingsStoreFactory implements Provider<SettingsStore> {

    private static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    public static SettingsStoreFactory create() {
        return INSTANCE;
    }

    @Override
    public SettingsStore get() {
        return new SettingsStore();
    }
}
