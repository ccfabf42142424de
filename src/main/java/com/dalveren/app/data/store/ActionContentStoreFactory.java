package com.dalveren.app.data.store;

import javax.inject.Provider;

/**
 * Each get() makes a new ActionContentStore; callers take it as the LanguageRepository it is.
 */
public final class ActionContentStoreFactory implements Provider<LanguageRepository> {

    private static final ActionContentStoreFactory INSTANCE = new ActionContentStoreFactory();

    @Override
    public LanguageRepository get() {
        return new ActionContentStore();
    }

    public static ActionContentStoreFactory create() {
        return INSTANCE;
    }
}
