/*
 * Builds SplashInteractor instances from thirteen injected providers covering user info, several
 * stores, feature and A/B test configuration, an InstagramClient, stats collection and two other
 * interactors. The providers are stored by the constructor or by create and are not read until get
 * runs. Each get call reads every provider once, in field order, and passes the results to a new
 * SplashInteractor, so nothing is cached between calls. Because two of the providers yield
 * interactors, one get call can trigger further construction; for example, if the
 * NotiSoundConfigSyncInteractor provider is a RingtoneInteractorFactory, it then reads its own
 * seven providers.
 */
package com.dalveren.app.domain.interactor.util;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DeviceListStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.domain.interactor.ringtone.NotiSoundConfigSyncInteractor;
import com.dalveren.app.pushnotification.longringtone.FetchLongRingtoneInteractor;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.social.instagram.InstagramClient;

import javax.inject.Provider;

public final class UtilInteractorWrapperFactory implements Provider<SplashInteractor> {
  public final Provider<UserInfo> userInfoProvider;
  public final Provider<FabricClient> fabricClientProvider;
  public final Provider<SettingConfigStore> settingConfigStoreProvider;
  public final Provider<EventBusWrapper> eventBusProvider;
  public final Provider<FeatureToggleManager> featureToggleManagerProvider;
  public final Provider<DeviceStore> deviceStoreProvider;
  public final Provider<UiStatusStore> uiStatusStoreProvider;
  public final Provider<ABTestingConfigManager> abTestingConfigManagerProvider;
  public final Provider<InstagramClient> instagramClientProvider;
  public final Provider<DeviceListStore> deviceListStoreProvider;
  public final Provider<ClientStatsCollector> clientStatsCollectorProvider;
  /**
   * Yields the sound-configuration sync interactor; a RingtoneInteractorFactory fits this type,
   * and in that case every SplashInteractor gets its own freshly built sync interactor.
   */
  public final Provider<NotiSoundConfigSyncInteractor> notiSoundConfigSyncInteractorProvider;
  /**
   * Yields the long-ringtone fetch interactor, which is passed as the last SplashInteractor
   * argument.
   */
  public final Provider<FetchLongRingtoneInteractor> fetchLongRingtoneInteractorProvider;

  /**
   * Every parameter has a distinct Provider type, so passing the providers in the wrong order to
   * this constructor fails to compile instead of silently swapping dependencies.
   */
  public UtilInteractorWrapperFactory(Provider<UserInfo> userInfoProvider,
      Provider<FabricClient> fabricClientProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider,
      Provider<EventBusWrapper> eventBusProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider,
      Provider<DeviceStore> deviceStoreProvider,
      Provider<UiStatusStore> uiStatusStoreProvider,
      Provider<ABTestingConfigManager> abTestingConfigManagerProvider,
      Provider<InstagramClient> instagramClientProvider,
      Provider<DeviceListStore> deviceListStoreProvider,
      Provider<ClientStatsCollector> clientStatsCollectorProvider,
      Provider<NotiSoundConfigSyncInteractor> notiSoundConfigSyncInteractorProvider,
      Provider<FetchLongRingtoneInteractor> fetchLongRingtoneInteractorProvider) {
    this.userInfoProvider = userInfoProvider;
    this.fabricClientProvider = fabricClientProvider;
    this.settingConfigStoreProvider = settingConfigStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.uiStatusStoreProvider = uiStatusStoreProvider;
    this.abTestingConfigManagerProvider = abTestingConfigManagerProvider;
    this.instagramClientProvider = instagramClientProvider;
    this.deviceListStoreProvider = deviceListStoreProvider;
    this.clientStatsCollectorProvider = clientStatsCollectorProvider;
    this.notiSoundConfigSyncInteractorProvider = notiSoundConfigSyncInteractorProvider;
    this.fetchLongRingtoneInteractorProvider = fetchLongRingtoneInteractorProvider;
  }

  /**
   * Static entry point with the same thirteen parameters in the same order, forwarding them
   * straight to the constructor.
   */
  public static UtilInteractorWrapperFactory create(Provider<UserInfo> userInfoProvider,
      Provider<FabricClient> fabricClientProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider,
      Provider<EventBusWrapper> eventBusProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider,
      Provider<DeviceStore> deviceStoreProvider,
      Provider<UiStatusStore> uiStatusStoreProvider,
      Provider<ABTestingConfigManager> abTestingConfigManagerProvider,
      Provider<InstagramClient> instagramClientProvider,
      Provider<DeviceListStore> deviceListStoreProvider,
      Provider<ClientStatsCollector> clientStatsCollectorProvider,
      Provider<NotiSoundConfigSyncInteractor> notiSoundConfigSyncInteractorProvider,
      Provider<FetchLongRingtoneInteractor> fetchLongRingtoneInteractorProvider) {
    return new UtilInteractorWrapperFactory(userInfoProvider, fabricClientProvider, settingConfigStoreProvider, eventBusProvider, featureToggleManagerProvider, deviceStoreProvider, uiStatusStoreProvider, abTestingConfigManagerProvider, instagramClientProvider, deviceListStoreProvider, clientStatsCollectorProvider, notiSoundConfigSyncInteractorProvider, fetchLongRingtoneInteractorProvider);
  }
  @Override
  public SplashInteractor get() {
    // The order of these thirteen values has to match the SplashInteractor constructor; the event
    // bus is fourth here, whereas UtilInteractorFactory passes it last.
    return new SplashInteractor(userInfoProvider.get(), fabricClientProvider.get(), settingConfigStoreProvider.get(), eventBusProvider.get(), featureToggleManagerProvider.get(), deviceStoreProvider.get(), uiStatusStoreProvider.get(), abTestingConfigManagerProvider.get(), instagramClientProvider.get(), deviceListStoreProvider.get(), clientStatsCollectorProvider.get(), notiSoundConfigSyncInteractorProvider.get(), fetchLongRingtoneInteractorProvider.get());
  }
}
