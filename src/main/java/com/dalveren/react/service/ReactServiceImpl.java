/*
 * Implements the IReact service that ARouter resolves at "/react/ReactImp", mostly by delegating
 * to React helpers such as ReactUtil, PageConfig, ReactManager and NavigateModule, or by returning
 * fixed values. Methods that read page details from an Activity get its plugin activity through
 * IReactHostActivity and cast it to DecentralizedReactActivity. openReactPage and dismissLoading
 * walk the running React runtimes and emit "didReceiveServerEvent" to JavaScript only where the
 * runtime's NotiRegisterModule registered the matching task name or code. setLoading and isDebug
 * share NavigateModule.sHandledPopEvent, and setDebugMode and isRunning share PageConfig's
 * need-check-404 flag.
 */
package com.dalveren.react.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.JsonObject;
import com.dalveren.addon.datastore.StorageProvider;
import com.dalveren.addon.logger.Logger;
import com.dalveren.addon.logger.LoggerHost;
import com.dalveren.addon.notify.bridge.NotifyBridgeHost;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.manager.AegisTextTransformer;
import com.dalveren.app.react.ApplicationPackage;
import com.dalveren.app.react.DecentralizedReactActivity;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.IShopeeReactHost2;
import com.dalveren.app.react.PartnerReactRouter;
import com.dalveren.app.react.ReactManager;
import com.dalveren.app.react.config.PageConfig;
import com.dalveren.app.react.config.ReactConfig;
import com.dalveren.app.react.debug.ReactDebugActivity;
import com.dalveren.app.react.flow.ReactUtil;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.react.modules.app.datastore.DataStoreProvider;
import com.dalveren.app.react.modules.app.notification.NotiRegisterModule;
import com.dalveren.app.react.modules.app.notify.NotifyModuleProvider;
import com.dalveren.app.react.modules.ui.navigator.NavigateModule;
import com.dalveren.app.react.modules.ui.notify.ExtendNotifyAddon;
import com.dalveren.app.react.protocol.PushData;
import com.dalveren.react.sdk.util.ReactPermissionUtil;
import com.dalveren.app.react.util.ReactResourceUtil;
import com.dalveren.app.react.util.ReactUtilsKt;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.services.react.ReactVersionProvider;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.react.ReactAnim;
import com.dalveren.react.addon.log.LoggerReactPackage;
import com.dalveren.react.addon.log.NoOpLogger;
import com.dalveren.react.addon.log.ReactLogger2;
import com.dalveren.react.sdk.activity.IReactHostActivity;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;
import com.dalveren.react.track.BundleReachTracker;
import com.dalveren.sharing.Sharing;
import com.dalveren.util.FlagHolder;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;

import java.util.List;
import java.util.Map;

@Route(path = "/react/ReactImp")
public class ReactServiceImpl implements IReact {

    /**
     * Does nothing, and no other method here depends on it having run.
     */
    @Override
    public void init(Context context){
    }

    @Override
    public void openReactPage(String data, String taskName, int notiCode) {
        List<ReactRuntime> listInstance = ReactManagerService.get().getReactRuntimes();
        // When there is no runtimes list, no event is sent.
        if (listInstance == null) {
            return;
        }
        for (ReactRuntime runtime : listInstance) {
            // Runtimes that are stopped, have no React context, or lack NotiRegisterModule are
            // skipped.
            if (runtime != null && runtime.isRunning() && runtime.getReactContext() != null) {
                boolean canCallback = false;
                NotiRegisterModule notiRegisterModule = runtime.getReactContext()
                        .getNativeModule(NotiRegisterModule.class);
                if (notiRegisterModule == null) {
                    continue;
                }
                JsonObject responseData = new JsonObject();
                // The payload always carries data, while type is added only on the noti-code path.
                // The whole object is emitted to JS as a JSON string.
                responseData.addProperty("data", data);
                // Code 1219 is delivered by registered task name
                if (notiCode == 1219 && notiRegisterModule.getRegisteredTaskNames().contains(taskName)) {
                    // If code 1219 arrives with an unregistered task name, it falls through to the
                    // code check below, so it can still be delivered when 1219 is a registered
                    // code.
                    canCallback = true;
                } else if (notiRegisterModule.getRegisteredNotiCodes().contains(notiCode)) {
                    // For example, a registered code 5 produces {"data":…,"type":5}.
                    responseData.addProperty("type", notiCode);
                    canCallback = true;
                }

                if (canCallback) {
                    // Each matching runtime gets its own emit, in list order.
                    runtime.getReactContext().getJSModule(
                            DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(
                            "didReceiveServerEvent", responseData.toString());
                }
            }
        }
    }

    @Override
    public String getModuleName(Activity activity) {
        // The activity must be an IReactHostActivity whose plugin activity is a
        // DecentralizedReactActivity; otherwise the casts throw ClassCastException.
        return ((DecentralizedReactActivity) (((IReactHostActivity) activity).getPluginActivity())).getModuleName();
    }

    @Override
    public int getActivityFlags(Activity activity) {
        // Returns the plugin activity's react tag and has the same cast requirements as
        // getModuleName.
        return ((DecentralizedReactActivity) (((IReactHostActivity) activity).getPluginActivity())).getReactTag();
    }

    @Override
    public NotifyBridgeHost getNotifyBridge() {
        // A new addon and a new provider are built on each call.
        return new ExtendNotifyAddon(new NotifyModuleProvider());
    }

    @Override
    public ActionBar getActionBar(Activity activity) {
        // An activity that is not a host yields null, but a host's plugin activity must still be a
        // DecentralizedReactActivity.
        if (activity instanceof IReactHostActivity) {
            return ((DecentralizedReactActivity) (((IReactHostActivity) activity).getPluginActivity())).actionBar();
        }
        return null;
    }

    @Override
    public boolean isModuleEnabled(String route) {
        // The route is reduced to its app route path, and PageConfig maps that path through its
        // fallback table to a bundle name. Every "@shopee-rn/" occurrence is then removed before
        // the bundle lookup, so a name "@shopee-rn/x" is checked as "x".
        final NavigationPath path = NavigationPath.fromRoute(route);
        final UrlRoute urlRoute = new UrlRoute(path.getAppRoute());
        String bundleName = PageConfig.get().checkPageInFallBack(urlRoute.getPath());
        bundleName = bundleName.replace("@shopee-rn/", "");
        return this.isPageInBundle(bundleName);
    }

    @Override
    public String getSceneName(Activity activity) {
        if (activity instanceof IReactHostActivity) {
            return ((DecentralizedReactActivity) (((IReactHostActivity) activity).getPluginActivity())).getScreenName();
        }
        return null;
    }

    @Override
    public void initReact(Context context)
    {
        // Only starts ReactDebugActivity with the given context.
        ReactDebugActivity.start(context);
    }

    @Override
    public Map<String, Integer> getBundleVersions()
    {
        return ReactManager.INSTANCE.getAllRnBundleVersion();
    }

    @Override
    public String getDefaultModule() {
        return ReactManager.INSTANCE.getRNVersion();
    }

    @Override
    public void setDebugMode(boolean bundleStatus) {
        // Writes the flag that isRunning returns.
        PageConfig.get().setNeedCheck404(bundleStatus);
    }

    @Override
    public void launchReactPage(Activity activity, String moduleName, int schema, String extraData,
                                String name, int tag, boolean animate) {
        PushData push = new PushData(extraData);
        // extraData is wrapped in PushData. name, tag and schema are passed in navigateToRN's
        // order, which differs from this method's parameter order.
        ReactUtil.navigateToRN(activity, moduleName, push, name, tag, schema, animate);
    }

    @Override
    public RNConfigProvider getConfigProvider(EventBusWrapper eventBus){
        return new RNConfigProvider(eventBus);}

    @Override
    public ReactInstanceManager getReactInstanceManager(Activity activity){
        // Has the same cast requirements as getModuleName.
        return ((DecentralizedReactActivity) (((IReactHostActivity) activity).getPluginActivity())).getReactInstanceManager();
    }

    @Override
    public View createRootView(Context context) {
        return ReactPermissionUtil.initDebugView(context);
    }

    @Override
    public void setActivityState(Activity activity, int state) {
        // State 0 leaves the transition untouched. State 1 holds the incoming activity and plays
        // the default open-exit animation on the outgoing one, 4 plays the alternate animation
        // instead, and 3 or any other value disables both animations.
        if (state != 0) {
            if (1 == state) {
                activity.overridePendingTransition(ReactAnim.hold, ReactAnim.openExitDefault);
            } else if (3 == state) {
                activity.overridePendingTransition(0, 0);
            } else if (4 == state) {
                activity.overridePendingTransition(ReactAnim.hold, ReactAnim.openExitAlternate);
            } else {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public int getRootViewId(ReactRootView rvReact ){
        // Returns the embedded feed view height computed from the root view, not a view id.
        return ReactResourceUtil.getEmbeddedFeedViewHeight(rvReact);
    }

    @Override
    public String getActivityName(Activity activity) {
        if (activity instanceof IReactHostActivity) {
            return ((DecentralizedReactActivity) (((IReactHostActivity) activity).getPluginActivity())).getPageId();
        }
        return null;
    }

    @Override
    public void setLoading(boolean handledPopEvent){
        // This is static state: setting true here makes isDebug return true for every instance.
        NavigateModule.sHandledPopEvent = handledPopEvent;
    }

    @Override
    public void clearCache() {
        ReactUtil.doInternalBuildCleanup();
    }

    @Override
    public boolean isValidProps(Object activity) {
        // Casts without a type check, so the argument must be a DecentralizedReactActivity;
        // returns whether that activity is transparent.
        return ((DecentralizedReactActivity) activity).isTransparentActivity();
    }

    @Override
    public int getLaunchCount(){
        // Returns a fixed value that does not depend on any state.
        return 11028;
    }

    @Override
    public void reload() {
        // currentUserRole is cleared whatever provider type is installed; the key scan below runs
        // only for DataStoreProvider.
        ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().clear("currentUserRole");
        StorageProvider storageProvider = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider();
        if (storageProvider instanceof DataStoreProvider) {
            String[] dataPreferenceAllKeys = ((DataStoreProvider) storageProvider).getMMKVDataStoreProvider().getDataPreference().allKeys();
            // A null or empty key array ends the method with nothing more cleared.
            if (dataPreferenceAllKeys == null) {
                return;
            }
            if (dataPreferenceAllKeys.length == 0) {
                return;
            }
            for (String str : dataPreferenceAllKeys) {
                // This is a substring match, so "a_mitra_logout_clear_b" is cleared as well as
                // keys that start with the marker.
                if (str.contains("mitra_logout_clear_")) {
                    ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().clear(str);
                }
            }
        }
    }

    @Override
    public boolean isRunning(){
        // Returns the need-check-404 flag that setDebugMode writes.
        return PageConfig.get().needCheck404();
    }

    @Override
    public int getScreenCount(){
        // Always returns 3, whatever the state.
        return 3;
    }

    @Override
    public IShopeeReactHost getReactHost(Activity activity)
    {
        return ReactUtil.getShopeeReactHost(activity);
    }

    @Override
    public boolean isBundleReady(Context context){
        // True only when getShopeeReactHost finds no host for the context.
        return ReactUtil.getShopeeReactHost(context) == null;
    }

    @Override
    public boolean hasModule(String path)
    {
        return ReactUtilsKt.isValidPath(path);
    }

    @Override
    public int getPriority(boolean foreground, boolean streaming)
    {
        // Foreground and streaming gives 4, foreground alone gives 2, and background gives 3
        // whether or not streaming.
        if (foreground) {
            if (streaming) {
                return 4;
            } else {
                return 2;
            }
        } else {
            return 3;
        }
    }

    @Override
    public List<ReactInstanceManager> getInstances(Object host) {
        // The host must implement IShopeeReactHost2, which isAttached tests; otherwise the cast
        // throws.
        return ((IShopeeReactHost2)host).getReactReactInstanceManagers();
    }

    @Override
    public void resetState() {
        BundleReachTracker.trackDefault();
    }

    @Override
    public LoggerHost getLogger(){
       // With FlagHolder enabled, all logging goes to NoOpLogger; otherwise ReactLogger2 is used.
       Logger logger = FlagHolder.getEnabled()?new NoOpLogger():new ReactLogger2();
        return new LoggerReactPackage(logger);
    }

    @Override
    public boolean isAttached(Object o) {
        return o instanceof IShopeeReactHost2;
    }

    @Override
    public ReactVersionProvider getVersionProvider()
    {
        // The ReactManager singleton itself is the provider, so every caller shares it.
        return ReactManager.INSTANCE;
    }

    @Override
    public ReactPackage createPackage(EventBusWrapper eventBusWrapper, SettingConfigStore settingConfigStore, DataBridgeAddon dataBridgeAddon, AegisTextTransformer aegisTextTransformer, ActionTracker actionTracker, Sharing sharing, LongRingtoneNotificationStore longRingtoneNotificationStore){

        // Builds a new ApplicationPackage from the given dependencies on each call.
        return new ApplicationPackage(eventBusWrapper,settingConfigStore,dataBridgeAddon,aegisTextTransformer,actionTracker,sharing,longRingtoneNotificationStore);
    }

    @Override
    public void pushNotification(Activity activity, String extraData, PushData push, String name, int tag, int schema, boolean animate) {
        // extraData is passed where navigateToRN takes the module name, and the given push is used
        // as is.
        ReactUtil.navigateToRN(activity, extraData, push, name, tag, schema, animate);
    }

    @Override
    public BottomSheetClient.BottomSheetListener getShareDialog(Context context) {
        return ReactUtil.getComponent(context);
    }

    @Override
    public boolean isSplitBundle(String moduleName) {
        // Only "MAP_PAGE" matches; a null name returns false because equals is called on the
        // literal.
        return "MAP_PAGE".equals(moduleName);
    }

    @Override
    public String getBundlePath() {
        // Returns a fixed page path, unlike getRNVersionInfo, which returns the not-found page
        // path.
        return "@shopee-rn/partner/NOT_REGISTERED_ERROR_PAGE";
    }

    @Override
    public ReactBundleConfig createSettings(SettingConfigStore settingConfigStore, LoginStore loginStore) {
        return new ReactConfig(settingConfigStore, loginStore.getLoginInfo());
    }

    @Override
    public String formatDensity(float heightDP){
        return ReactUtil.toDPIStr(heightDP);
    }

    public boolean isPageInBundle(String path){
        return PageConfig.get().isPageInBundle(path);
    }

    @Override
    public boolean isDebug(){
         // Reads the static flag written by setLoading.
         return NavigateModule.sHandledPopEvent;
    }

    @Override
    public String getRNVersionInfo() {
        return "@shopee-rn/partner/NOT_FOUND_ERROR_PAGE";
    }

    @Override
    public Intent createIntent(boolean isTransparent,Activity activity) {
        int schema;
        PushData pushData = new PushData("");
        // Transparent requests use schema 3 and all others use 2. The fixed notification page
        // opens with empty push data, an empty name, tag 0 and no animation.
        if (isTransparent) {
            schema = 3;
        } else {
            schema = 2;
        }
        return ReactUtil.navigateToRNIntent(
                activity, "@shopee-rn/foody/NOTIFICATION_PAGE", pushData, "", 0, schema,
                false);
    }

    @Override
    public void finishActivity(Activity activity, int mode) {
        // Mirrors setActivityState for closing. Mode 1 plays the default close-enter animation on
        // the returning activity while holding the closing one, 4 plays the alternate animation, 3
        // or any other nonzero value plays none, and 0 leaves the transition untouched.
        if (mode != 0) {
            if (1 == mode) {
                activity.overridePendingTransition(ReactAnim.closeEnterDefault, ReactAnim.hold);
            } else if (3 == mode) {
                activity.overridePendingTransition(0, 0);
            } else if (4 == mode) {
                activity.overridePendingTransition(ReactAnim.closeEnterAlternate, ReactAnim.hold);
            } else {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public BaseRoute getRouter() {
       // Creates a new router instance on each call.
       return new PartnerReactRouter() ;
    }

    @Override
    public Intent createReactIntent(Activity activity, String moduleName, PushData push, String params, int tag, int schema, boolean animate) {
        // Passes its arguments straight through, in the same order that navigateToRN takes them.
        return ReactUtil.navigateToRNIntent(activity, moduleName, push, params, tag, schema, animate);
    }

    @Override
    public void dismissLoading() {
        if (ReactManagerService.get().getReactRuntimes() == null) {
            return;
        }
        for (ReactRuntime runtime : ReactManagerService.get().getReactRuntimes()) {
            if (runtime != null && runtime.isRunning() && runtime.getReactContext() != null) {
                NotiRegisterModule module = runtime.getReactContext().getNativeModule(NotiRegisterModule.class);
                // Only runtimes with code 33 registered are notified. They receive
                // {"data":"{\"noticode\":33}","type":33}, where data holds a second, nested JSON
                // string.
                if (module != null && module.getRegisteredNotiCodes().contains(33)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("noticode", 33);

                    JsonObject args = new JsonObject();
                    args.addProperty("data", data.toString());
                    args.addProperty("type", 33);

                    // The context is checked again before emitting, so a context that became null
                    // after the checks above is skipped.
                    if (runtime.getReactContext() != null) {
                        runtime.getReactContext().getJSModule(
                                DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(
                                "didReceiveServerEvent", args.toString());
                    }
                }
            }
        }
    }

}
