package com.dalveren.app.domain.interactor.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DeviceListStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.domain.interactor.AbstractInteractor;
import com.dalveren.app.domain.interactor.ringtone.NotiSoundConfigSyncInteractor;
import com.dalveren.app.pushnotification.longringtone.FetchLongRingtoneInteractor;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.ClientStatsCollector;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.log.LogUtil;
import com.dalveren.social.instagram.InstagramClient;
import com.dalveren.social.instagram.auth.InstagramAuth;

/**
 * The background work of a start, run a while after the first screen is up (executeDelayed from the
 * splash, start from home), for a logged-in user: the A/B test configs, the client stats upload,
 * the notification sound configs and long ringtones, and the renewal of the Instagram token.
 */
public class SplashInteractor extends AbstractInteractor {

    private final UserInfo userInfo;
    private final FabricClient fabricClient;
    private final ABTestingConfigManager abTestingConfigManager;
    private final InstagramClient instagramClient;
    private final ClientStatsCollector clientStatsCollector;
    private final NotiSoundConfigSyncInteractor notiSoundConfigSyncInteractor;
    private final FetchLongRingtoneInteractor fetchLongRingtoneInteractor;

    public SplashInteractor(UserInfo userInfo, FabricClient fabricClient, SettingConfigStore settingConfigStore,
                            EventBusWrapper eventBus, FeatureToggleManager featureToggleManager, DeviceStore deviceStore,
                            UiStatusStore uiStatusStore, ABTestingConfigManager abTestingConfigManager,
                            InstagramClient instagramClient, DeviceListStore deviceListStore,
                            ClientStatsCollector clientStatsCollector,
                            NotiSoundConfigSyncInteractor notiSoundConfigSyncInteractor,
                            FetchLongRingtoneInteractor fetchLongRingtoneInteractor) {
        super(eventBus);
        this.userInfo = userInfo;
        this.fabricClient = fabricClient;
        this.abTestingConfigManager = abTestingConfigManager;
        this.instagramClient = instagramClient;
        this.clientStatsCollector = clientStatsCollector;
        this.notiSoundConfigSyncInteractor = notiSoundConfigSyncInteractor;
        this.fetchLongRingtoneInteractor = fetchLongRingtoneInteractor;
    }

    public void executeDelayed(Context context, long delayMillis) {
        start(context, delayMillis);
    }

    public void start(Context context, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this::executeAsync, delayMillis);
    }

    @Override
    public void doWork() {
        if (!userInfo.isLoggedIn()) {
            return;
        }
        fabricClient.setUser(userInfo);
        abTestingConfigManager.fetchConfigs();
        clientStatsCollector.uploadClientStats();
        notiSoundConfigSyncInteractor.executeAsync();
        fetchLongRingtoneInteractor.executeAsync();
        if (instagramClient.authManager().isConnected()) {
            instagramClient.authManager().renewToken(new InstagramAuth.TokenListener() {
                @Override
                public void onSuccess(String token) {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    LogUtil.info("SplashInteractor", "Instagram token not renewed: " + errorCode + " " + errorMessage);
                }
            });
        }
    }

    @Override
    public String getTag() {
        return "SplashInteractor";
    }
}
