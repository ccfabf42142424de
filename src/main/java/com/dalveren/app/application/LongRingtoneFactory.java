/*
 * Supplies a LongRingtoneApi that the AppComponent derives from a Retrofit instance. get() fetches
 * the Retrofit from sourceProvider on each call and hands it to provideLongRingtone.
 */
package com.dalveren.app.application;

import com.dalveren.app.pushnotification.longringtone.LongRingtoneApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LongRingtoneFactory implements Provider<LongRingtoneApi> {
    public final AppComponent module;

    /**
     * Source of the Retrofit passed to the component; the factory never stores the Retrofit
     * itself.
     */
    public final Provider<Retrofit> sourceProvider;

    public LongRingtoneFactory(AppComponent module,
            Provider<Retrofit> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public LongRingtoneApi get() {
        return provideLongRingtone(module, sourceProvider.get());
    }

    public static LongRingtoneFactory create(AppComponent module,
            Provider<Retrofit> sourceProvider) {
        return new LongRingtoneFactory(module, sourceProvider);
    }

    public static LongRingtoneApi provideLongRingtone(AppComponent instance, Retrofit retrofit) {
        // Fails with a NullPointerException if the component returns null for the given Retrofit.
        return Preconditions.checkNotNull(instance.provideLongRingtone(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
