/*
 * Builds NotiSoundConfigSyncInteractor instances on demand from seven injected providers. The
 * providers are captured once, through either the constructor or the static create method, and
 * kept in public final fields; no provider is read at that point. Each call to get asks every
 * provider for its current value and passes those values, in a fixed order, to a new interactor,
 * so two get calls yield two separate interactors even if the providers hand back shared objects.
 * An instance can itself be handed to anything that expects a
 * Provider<NotiSoundConfigSyncInteractor>.
 */
package com.dalveren.app.domain.interactor.ringtone;

import android.content.Context;

import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.network.http.api.NotificationSoundApi;
import com.dalveren.app.util.TimeUtil;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FeatureToggleManager;

import javax.inject.Provider;

public final class RingtoneInteractorFactory implements Provider<NotiSoundConfigSyncInteractor> {
  public final Provider<EventBusWrapper> eventBusProvider;
  public final Provider<NotiSoundConfigStore> notiSoundConfigStoreProvider;
  public final Provider<NotificationSoundApi> notificationSoundApiProvider;
  /**
   * Despite its name, this field supplies a TimeUtil, which get passes as the fourth constructor
   * argument.
   */
  public final Provider<TimeUtil> ringtoneUtilProvider;
  public final Provider<FeatureToggleManager> featureToggleManagerProvider;
  public final Provider<Context> contextProvider;
  public final Provider<SoundPrefStore> soundPrefStoreProvider;

  public RingtoneInteractorFactory(Provider<EventBusWrapper> eventBusProvider,
      Provider<NotiSoundConfigStore> notiSoundConfigStoreProvider,
      Provider<NotificationSoundApi> notificationSoundApiProvider,
      Provider<TimeUtil> ringtoneUtilProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider,
      Provider<Context> contextProvider,
      Provider<SoundPrefStore> soundPrefStoreProvider) {
    this.eventBusProvider = eventBusProvider;
    this.notiSoundConfigStoreProvider = notiSoundConfigStoreProvider;
    this.notificationSoundApiProvider = notificationSoundApiProvider;
    this.ringtoneUtilProvider = ringtoneUtilProvider;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
    this.contextProvider = contextProvider;
    this.soundPrefStoreProvider = soundPrefStoreProvider;
  }

  /**
   * Does the same as the constructor, offering a static entry point with the same parameter order.
   */
  public static RingtoneInteractorFactory create(Provider<EventBusWrapper> eventBusProvider,
      Provider<NotiSoundConfigStore> notiSoundConfigStoreProvider,
      Provider<NotificationSoundApi> notificationSoundApiProvider,
      Provider<TimeUtil> ringtoneUtilProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider,
      Provider<Context> contextProvider,
      Provider<SoundPrefStore> soundPrefStoreProvider) {
    return new RingtoneInteractorFactory(eventBusProvider, notiSoundConfigStoreProvider, notificationSoundApiProvider, ringtoneUtilProvider, featureToggleManagerProvider, contextProvider, soundPrefStoreProvider);
  }
  @Override
  public NotiSoundConfigSyncInteractor get() {
    return new NotiSoundConfigSyncInteractor(eventBusProvider.get(), notiSoundConfigStoreProvider.get(), notificationSoundApiProvider.get(), ringtoneUtilProvider.get(), featureToggleManagerProvider.get(), contextProvider.get(), soundPrefStoreProvider.get());
  }
}
