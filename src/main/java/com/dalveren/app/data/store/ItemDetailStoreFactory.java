package com.dalveren.app.data.store;

import javax.inject.Provider;

/**
 * Provides a new ItemDetailStore on each get().
 */
public final class ItemDetailStoreFactory implements Provider<ItemDetailStore> {

    private static final ItemDetailStoreFactory INSTANCE = new ItemDetailStoreFactory();

    public static ItemDetailStoreFactory create() {
        return INSTANCE;
    }

    @Override
    public ItemDetailStore get() {
        return new ItemDetailStore();
    }
}
