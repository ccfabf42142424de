package com.dalveren.app.data.store;

import javax.inject.Provider;

/**
 * Each get() makes a new ActionGroupStore.
 */
public final class ActionGroupStoreFactory implements Provider<ActionGroupStore> {

    private static final ActionGroupStoreFactory INSTANCE = new ActionGroupStoreFactory();

    @Override
    public ActionGroupStore get() {
        return new ActionGroupStore();
    }

    public static ActionGroupStoreFactory create() {
        return INSTANCE;
    }
}
