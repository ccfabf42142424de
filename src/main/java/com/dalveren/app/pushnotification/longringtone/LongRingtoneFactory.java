/*
 * Builds a new FetchLongRingtoneInteractor on every get(), using the LongRingtoneApi that the
 * wrapped provider returns at that moment.
 */
package com.dalveren.app.pushnotification.longringtone;

import javax.inject.Provider;

public final class LongRingtoneFactory implements Provider {
    public final Provider<LongRingtoneApi> ringtoneProvider;

    public LongRingtoneFactory(Provider<LongRingtoneApi> provider) {
        this.ringtoneProvider = provider;
    }

    @Override
    public FetchLongRingtoneInteractor get() {
        return new FetchLongRingtoneInteractor(this.ringtoneProvider.get());
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static LongRingtoneFactory create(Provider<LongRingtoneApi> provider) {
        return new LongRingtoneFactory(provider);
    }
}
