package com.dalveren.app.ui.webview;

import com.dalveren.addon.coinanimation.CoinAnimationPackage;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.domain.interactor.ChatMessageInteractor;
import com.dalveren.app.domain.interactor.DataInteractor;
import com.dalveren.app.domain.interactor.SaveImageInteractor;
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.util.AppCoordinator;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.web.sdk.bridge.internal.WebBridge;

/**
 * What a WebPageView works with, handed in as one object: the event buses, trackers, stores,
 * interactors, navigation helpers and the web bridge of the page's activity and user.
 */
public class PageModel {
    public final UiEventBusHelper uiEventBus;
    public final EventBusWrapper dataEventBus;
    public final Tracker tracker;
    public final ActionTracker actionTracker;
    public final Navigator navigator;
    public final DeviceStore deviceStore;
    public final ChatMessageInteractor chatMessageInteractor;
    public final UserInfo userInfo;
    public final SettingConfigStore settingConfigStore;
    public final LoginStore loginStore;
    public final DeepLinkHelper deepLinkHelper;
    public final AppCoordinator appCoordinator;
    public final SaveImageInteractor saveImageInteractor;
    public final LifecycleDispatcher lifecycleDispatcher;
    public final UiStatusStore uiStatusStore;
    public final DataInteractor dataInteractor;
    public final SettingConfigStore configStore;
    public final WebBridge webBridge;
    public final FirebasePerf firebasePerf;
    public final CoinAnimationPackage coinAnimationAddon;
    public final PermissionManager permissionManager;

    public PageModel(
            UiEventBusHelper uiEventBus,
            EventBusWrapper dataEventBus,
            Tracker tracker,
            ActionTracker actionTracker,
            Navigator navigator,
            DeviceStore deviceStore,
            ChatMessageInteractor chatMessageInteractor,
            UserInfo userInfo,
            SettingConfigStore settingConfigStore,
            LoginStore loginStore,
            DeepLinkHelper deepLinkHelper,
            AppCoordinator appCoordinator,
            SaveImageInteractor saveImageInteractor,
            LifecycleDispatcher lifecycleDispatcher,
            UiStatusStore uiStatusStore,
            DataInteractor dataInteractor,
            SettingConfigStore configStore,
            WebBridge webBridge,
            FirebasePerf firebasePerf,
            CoinAnimationPackage coinAnimationAddon,
            PermissionManager permissionManager) {
        this.uiEventBus = uiEventBus;
        this.dataEventBus = dataEventBus;
        this.tracker = tracker;
        this.actionTracker = actionTracker;
        this.navigator = navigator;
        this.deviceStore = deviceStore;
        this.chatMessageInteractor = chatMessageInteractor;
        this.userInfo = userInfo;
        this.settingConfigStore = settingConfigStore;
        this.loginStore = loginStore;
        this.deepLinkHelper = deepLinkHelper;
        this.appCoordinator = appCoordinator;
        this.saveImageInteractor = saveImageInteractor;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.uiStatusStore = uiStatusStore;
        this.dataInteractor = dataInteractor;
        this.configStore = configStore;
        this.webBridge = webBridge;
        this.firebasePerf = firebasePerf;
        this.coinAnimationAddon = coinAnimationAddon;
        this.permissionManager = permissionManager;
    }
}
