/*
 * Supplies a ForbiddenZoneStore, obtained through the component's provideDataStore method; it
 * matches the Provider<ForbiddenZoneStore> that OkHttpBuilderFactory takes.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.ForbiddenZoneStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreFactory implements Provider<ForbiddenZoneStore> {
    public final AppComponent module;

    public DataStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ForbiddenZoneStore get() {
        return provideDataStore(module);
    }

    public static DataStoreFactory create(AppComponent module) {
        return new DataStoreFactory(module);
    }

    public static ForbiddenZoneStore provideDataStore(AppComponent instance) {
        // A null store is turned into a NullPointerException here, so only a non-null store is
        // ever returned.
        return Preconditions.checkNotNull(instance.provideDataStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
