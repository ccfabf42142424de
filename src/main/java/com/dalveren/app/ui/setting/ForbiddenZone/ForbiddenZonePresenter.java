package com.dalveren.app.ui.setting.ForbiddenZone;

import com.dalveren.addon.coinanimation.CoinAnimationPackage;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.setting.ForbiddenZone.view.ForbiddenZoneView;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.EnvironmentSummary;
import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.app.util.AppCoordinator;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.LegacyFeatureToggleManager;

/**
 * Presenter of the forbidden zone panel: it holds the stores and managers the panel's tools work
 * on, and shows which server environment the app talks to.
 */
public class ForbiddenZonePresenter extends BasePresenter<ForbiddenZoneView> {

    public final LoginStore loginStore;
    public final AppCoordinator appCoordinator;
    public final SettingConfigStore settingConfigStore;
    public final ForbiddenZoneStore forbiddenZoneStore;
    public final ToolTipStore toolTipStore;
    public final FeatureToggleManager featureToggleManager;
    public final LegacyFeatureToggleManager featureToggleManagerV0;
    public final DeviceStore deviceStore;
    public final ABTestingConfigManager abTestingConfigManager;
    public final NotiSoundConfigStore notiSoundConfigStore;
    public final CoinAnimationPackage coinAnimation;

    public ForbiddenZonePresenter(LoginStore loginStore, AppCoordinator appCoordinator,
                                  SettingConfigStore settingConfigStore, ForbiddenZoneStore forbiddenZoneStore,
                                  ToolTipStore toolTipStore, FeatureToggleManager featureToggleManager,
                                  LegacyFeatureToggleManager featureToggleManagerV0, DeviceStore deviceStore,
                                  ABTestingConfigManager abTestingConfigManager,
                                  NotiSoundConfigStore notiSoundConfigStore, CoinAnimationPackage coinAnimation) {
        this.loginStore = loginStore;
        this.appCoordinator = appCoordinator;
        this.settingConfigStore = settingConfigStore;
        this.forbiddenZoneStore = forbiddenZoneStore;
        this.toolTipStore = toolTipStore;
        this.featureToggleManager = featureToggleManager;
        this.featureToggleManagerV0 = featureToggleManagerV0;
        this.deviceStore = deviceStore;
        this.abTestingConfigManager = abTestingConfigManager;
        this.notiSoundConfigStore = notiSoundConfigStore;
        this.coinAnimation = coinAnimation;
    }

    @Override
    public void onInit() {
        view.showEnvironment(EnvironmentSummary.INSTANCE.format(loginStore));
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
