/*
 * Declares the ARouter service through which the app reaches its React Native layer. Its methods
 * open and launch React pages and build their intents. They also create root views and give the
 * ReactInstanceManager for an activity, and they report bundle paths, versions and module state.
 * The last group builds the ReactPackage and ReactBundleConfig from app stores. As an ARouter
 * IProvider, an implementation is obtained through ARouter rather than constructed by callers.
 */
package com.dalveren.app.services.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.react.protocol.PushData;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.addon.logger.LoggerHost;
import com.dalveren.addon.notify.bridge.NotifyBridgeHost;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.sharing.Sharing;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import java.util.List;
import java.util.Map;

public interface IReact extends IProvider {
    String getBundlePath();

    /**
     * Opens a page by module and page name with a request code and, unlike launchReactPage and
     * pushNotification, takes no Activity.
     */
    void openReactPage(String moduleName, String pageName, int requestCode);

    String getModuleName(Activity activity);

    int getActivityFlags(Activity activity);

    NotifyBridgeHost getNotifyBridge();

    ActionBar getActionBar(Activity activity);

    boolean isModuleEnabled(String moduleName);

    String getSceneName(Activity activity);

    void initReact(Context context);

    Map<String, Integer> getBundleVersions();

    String getDefaultModule();

    void setDebugMode(boolean isDebugMode);

    /**
     * Shares the activity, module, action bar style, request code and modal flag of
     * createReactIntent, but takes a fragment name and an analytics view name in place of push
     * data and a view name.
     */
    void launchReactPage(Activity activity, String moduleName, int targetActionBarStyle, String fragmentName, String analyticsViewName, int requestCode, boolean isModal);

    RNConfigProvider getConfigProvider(EventBusWrapper eventBus);

    ReactInstanceManager getReactInstanceManager(Activity activity);

    View createRootView(Context context);

    int getLaunchCount();

    void setActivityState(Activity activity, int state);

    int getRootViewId(ReactRootView reactRootView);

    String getActivityName(Activity activity);

    void setLoading(boolean isLoading);

    void clearCache();

    boolean isValidProps(Object props);

    void reload();

    String getRNVersionInfo();

    boolean isRunning();

    IShopeeReactHost getReactHost(Activity activity);

    boolean isBundleReady(Context context);

    boolean hasModule(String moduleName);

    ReactVersionProvider getVersionProvider();

    /**
     * The settings parameter is a plain Object, so its type does not limit what callers pass.
     */
    List<ReactInstanceManager> getInstances(Object settings);

    void resetState();

    int getScreenCount();

    LoggerHost getLogger();

    boolean isAttached(Object instanceManager);

    int getPriority(boolean debuggable, boolean split);

    /**
     * Builds a ReactPackage from seven app objects that the caller supplies, from the event bus to
     * the long ringtone notification store.
     */
    ReactPackage createPackage(EventBusWrapper eventBusWrapper, SettingConfigStore settingConfigStore, DataBridgeAddon dataBridgeAddon, AegisTextTransformer aegisTextTransformer, ActionTracker actionTracker, Sharing sharing, LongRingtoneNotificationStore longRingtoneNotificationStore);

    /**
     * Takes the same seven arguments in the same order as createReactIntent, which returns the
     * Intent where this returns nothing.
     */
    void pushNotification(Activity activity, String moduleName, PushData pushData, String viewName, int targetActionBarStyle, int requestCode, boolean isModal);

    BottomSheetClient.BottomSheetListener getShareDialog(Context activity);

    /**
     * Builds the ReactBundleConfig, which reports folder names, the remote flag, the path and the
     * split flag, from the setting config and login stores.
     */
    ReactBundleConfig createSettings(SettingConfigStore settingConfigStore, LoginStore loginStore);

    String formatDensity(float density);

    boolean isDebug();

    Intent createIntent(boolean debug, Activity activity);

    void finishActivity(Activity activity, int requestCode);

    BaseRoute getRouter();

    Intent createReactIntent(Activity activity, String moduleName, PushData pushData, String viewName, int targetActionBarStyle, int requestCode, boolean isModal);

    void dismissLoading();

    /**
     * Answers per module, while ReactBundleConfig.isSplitBundle answers without a module name.
     */
    boolean isSplitBundle(String moduleName);
}
