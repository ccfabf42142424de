package com.dalveren.app.data.store;

import javax.inject.Provider;

/**
 * Provides a new ActivityItemStore on each get().
 */
public final class ActivityItemStoreFactory implements Provider<ActivityItemStore> {

    private static final ActivityItemStoreFactory INSTANCE = new ActivityItemStoreFactory();

    public static ActivityItemStoreFactory create() {
        return INSTANCE;
    }

    @Override
    public ActivityItemStore get() {
        return new ActivityItemStore();
    }
}
