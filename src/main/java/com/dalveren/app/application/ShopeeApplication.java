/*
 * Holds the app's startup and session logic, but this object is built by reflection and driven by
 * ShopeeApplicationLike, which forwards attachBaseContext, onCreate and the memory and
 * configuration callbacks to it. attachBaseContext must run before onCreate, because onCreate ends
 * the trace that attachBaseContext creates; onCreate then publishes the static mInstance that
 * get(), getPref and isInit read. The application and user components come in through setters;
 * logout and updateUserComponent rebuild the user component for a new UserInfo and re-run
 * handleUserChanged. Every restart path ends in doRestartInternal, which relaunches the splash
 * screen and kills the current process.
 */
package com.dalveren.app.application;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Process;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalsabex.sdk.GGLoginSession;
import com.facebook.login.LoginManager;
import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.apm.oktcp.interceptor.TcpInterceptor;
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dalveren.app.apms.ApmHelper;
import com.dalveren.app.apm.ApmTrackerKt;
import com.dalveren.app.application.lifecycle.listeners.StackManager;
import com.dalveren.app.appuser.DaggerUserComponent;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.appuser.UserModule;
import com.dalveren.app.data.store.DataStoreHolder;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.facebook.FacebookSession;
import com.dalveren.app.helper.HashUtil;
import com.dalveren.app.manager.UserSessionManager;
import com.dalveren.app.network.tcp.TcpSessionHandler;
import com.dalveren.app.picasso.PicassoProvider;
import com.dalveren.app.pushnotification.notificationui.group.NotificationSoundUtil;
import com.dalveren.app.services.ILogin;
import com.dalveren.app.services.web.IWeb;
import com.dalveren.app.tracking.performance.FoodPerformanceTracker;
import com.dalveren.app.tracking.performance.PerformanceTrace;
import com.dalveren.app.tracking.performance.StarterTmsPerformanceTracker;
import com.dalveren.app.ui.home.browse.BrowseTabCell;
import com.dalveren.app.ui.home.native_home.configs.HomePageConfigure;
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader;
import com.dalveren.app.ui.home.native_home.engine.NativeHomeScrollFlag;
import com.dalveren.app.ui.home.native_home.perf.NativeHomeLaunchTrace;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.util.CookieUtils;
import com.dalveren.app.util.ProcessHelper;
import com.dalveren.app.util.WebViewUtil;
import com.dalveren.app.util.client.ClientUtil;
import com.dalveren.core.services.ILivechatService;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.log.Logger;
import com.dalveren.process.ProcessPhoenix;
import com.dalveren.sdk.modules.chat.ChatModule;
import com.dalveren.util.AppContextHolder;
import com.dalveren.zilean.loader.app.ZileanApplication;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ShopeeApplication extends Application {

    private static final String TAG = "ShopeeApplication";
    private static final int MAX_RESTART_TIME = 3;
    public static final int SPSSDK_APP_ID = 4002;


    /**
     * Set from outside through setApplicationComponent; logout and updateUserComponent dereference
     * it, so it must be set before either runs.
     */
    private ApplicationComponent mApplicationComponent;
    /**
     * User-scoped graph, replaced whole by updateUserComponent whenever the user changes,
     * including logout with an empty UserInfo.
     */
    private UserComponent mUserComponent;
    public boolean isInitTasksCompleted;

    /**
     * Static handle published in onCreate before any early return; it is null until then, which
     * isInit reports and getPref requires to be otherwise.
     */
    private static Application mInstance;

    /**
     * Assigned by the constructor; get(Context) and the callback-registration overrides go through
     * it.
     */
    private static ShopeeApplicationLike shopeeApplicationLike;

    // For reading home cache
    public BrowseTabCell mCachedHomeBrowseTab;

    private NetworkClientProvider mNetworkClientProvider;
    /**
     * When non-null, it receives the onLowMemory and onTrimMemory signals.
     */
    private MemoryTrimmableRegistryImpl frescoMemoryTrimmableRegistry;

    /**
     * ShopeeApplicationLike calls this through reflection with its own instance, looking it up by
     * getConstructor(ShopeeApplicationLike.class), so this exact public signature must stay.
     */
    public ShopeeApplication(ShopeeApplicationLike shopeeApplicationLike) {
        this.shopeeApplicationLike = shopeeApplicationLike;
    }

    /**
     * Builds a fresh user-scoped Dagger component on top of the application component, binding the
     * given UserInfo through UserModule.
     */
    private static UserComponent buildUserComponent(@NonNull ApplicationComponent applicationComponent, @NonNull UserInfo userInfo) {
        return DaggerUserComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule(userInfo))
                .build();
    }

    /**
     * All three steps share one try, so an exception in the Facebook logout skips the remaining
     * session clears; every failure is swallowed.
     */
    private void clearThirdPartySessions() {
        try {
            // clear fb session
            LoginManager.getInstance().logOut();

            // clear fb session
            FacebookSession.getInstance().clearSession();

            // clear gg session
            GGLoginSession.clearSession();
        } catch (Exception ignored) {
        }
    }

    // Returns true if this app is missing required split and it has been disabled. The application
    // should terminate itself.
    private static boolean disableAppIfMissingRequiredSplits(@NonNull final Context context) {
        return MissingSplitsManagerFactory.create(context)
                .disableAppIfMissingRequiredSplits();
    }

    /**
     * The process kill sits in finally, so the current process dies even when the relaunch or
     * activity cleanup throws; a failing kill is only logged.
     */
    private static void doRestartInternal(@NonNull final Intent restartIntent) {
        try {
            ProcessPhoenix.restart(ShopeeApplication.get(), restartIntent);
            StackManager.INSTANCE.finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logException(TAG, e);
        } finally {
            try {
                Process.killProcess(Process.myPid());
            } catch (Throwable th) {
                Logger.logException(TAG, th);
            }
        }
    }

    /**
     * The context argument is not used; the restart intent targets the splash activity class
     * obtained through ARouter, and nothing happens when mInstance is null.
     */
    private static void doRestartWhenApplicationInstanceIsNotset(@Nullable final Context context) {
        // read the instance directly: get() would call back into this method while it is still unset
        ShopeeApplication shopeeApplication = (ShopeeApplication) mInstance;
        if (shopeeApplication != null) {
            final Intent restartIntent = new Intent(shopeeApplication, ARouter.getInstance().navigation(ISplashActivity.class).getSplashActivityClass());
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ProcessPhoenix.restart(shopeeApplication, restartIntent);
        }
    }

    /**
     * Takes the restart path when the application context isn't a ZileanApplication. It then
     * prefers the instance built reflectively by the application-like, falling back to mInstance
     * when that object isn't a ShopeeApplication.
     */
    public static ShopeeApplication get(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (!(applicationContext instanceof ZileanApplication)) {
            doRestartWhenApplicationInstanceIsNotset(applicationContext);
        }
        return shopeeApplicationLike.getShopeeApp() instanceof ShopeeApplication ? (ShopeeApplication) shopeeApplicationLike.getShopeeApp() : (ShopeeApplication) mInstance;
    }

    public static Context getApplication() {
        return mInstance;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; onCreate must already have set mInstance.
     */
    public static SharedPreferences getPref(String fileName) {
        return mInstance.getSharedPreferences(fileName, 0);
    }

    public static boolean isInit() {
        return mInstance != null;
    }

    /**
     * A null current locale counts as different, so an unreadable configuration always gets the
     * new locale applied.
     */
    private static boolean isLocaleUpdateRequired(@NonNull final Configuration configuration, @NonNull final Locale locale) {
        final Locale currentLocale = ActivityLauncher.getLocale(configuration);
        return currentLocale == null || !currentLocale.equals(locale);
    }

    private static boolean isPhoenixProcess() {
        return ProcessHelper.isPhoenixProcess();
    }

    /**
     * Crash-recovery restarts are capped by a persisted counter and run at once; ordinary restarts
     * wait 2000 ms on ThreadManager before relaunching.
     */
    public static void restartApp(boolean isCrashRecovery) {
        Logger.logEvent(TAG, "restartApp: isCrashRecovery=" + isCrashRecovery);
        try {
            // Flushes WebView cookies to storage before the process is killed; a failure here
            // doesn't stop the restart.
            CookieSyncManager.getInstance().sync();
        } catch (Exception ignored) {
        }

        if (isCrashRecovery) {
            // Trace: a count of 0 becomes 1 and restarts, 1 becomes 2 and restarts, and at 2 the
            // counter resets to 0 and no restart happens, which ends a crash-restart loop after
            // two relaunches.
            if (ShopeeApplication.get().getComponent().deviceStore().getRestartCount() == 2) {
                ShopeeApplication.get().getComponent().deviceStore().setRestartCount(0);
                return;
            } else {
                ShopeeApplication.get().getComponent().deviceStore().setRestartCount(ShopeeApplication.get().getComponent().deviceStore().getRestartCount() + 1);
            }
        }

        final Intent restartIntent = ARouter.getInstance().navigation(ISplashActivity.class).getSplashIntent(get());
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (isCrashRecovery) {
            doRestartInternal(restartIntent);
        } else {
            ThreadManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doRestartInternal(restartIntent);
                }
            }, 2000);
        }
    }

    /**
     * Builds an intent tagged as coming from editProfile with the current home route, copies its
     * extras onto a fresh splash intent, then restarts after 1500 ms.
     */
    public static void restartAppFromEditProfile() {
        ISplashActivity.SplashIntentBuilder intentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).intentBuilder(get());
        intentBuilder.setFrom("editProfile");
        intentBuilder.setHomeRoute(ClientUtil.HomeRouteConfig.INSTANCE.getHomeRoute());

        final Intent intent = intentBuilder.get();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final Intent restartIntent = ARouter.getInstance().navigation(ISplashActivity.class).getSplashIntent(get());
        // putExtras(Intent) carries over only the builder intent's extras; its component and flags
        // stay behind.
        restartIntent.putExtras(intent);

        ThreadManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                doRestartInternal(restartIntent);
            }
        }, 1500);
    }

    /**
     * Follows the same flow as restartAppFromEditProfile, but tags the intent as coming from
     * setting and sets the builder's flag to true.
     */
    public static void restartAppFromSetting() {
        ISplashActivity.SplashIntentBuilder intentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).intentBuilder(get());
        intentBuilder.setFrom("setting");
        intentBuilder.setFlag(true);
        intentBuilder.setHomeRoute(ClientUtil.HomeRouteConfig.INSTANCE.getHomeRoute());

        final Intent intent = intentBuilder.get();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final Intent restartIntent = ARouter.getInstance().navigation(ISplashActivity.class).getSplashIntent(get());
        restartIntent.putExtras(intent);

        ThreadManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                doRestartInternal(restartIntent);
            }
        }, 1500);
    }

    public static boolean shouldSkipAppCreateForThisProcess() {
        return ProcessHelper.isInKnownSubProcess();
    }

    /**
     * Does nothing before onCreate. Otherwise it applies the user's stored locale only when it
     * differs, re-localizes ResourceUtils, and always refreshes the language cookie; any Throwable
     * is swallowed, so a failed update leaves the old locale without any report.
     */
    public static void updateLocale(@NonNull final Resources resources, @NonNull final UserComponent userComponent) {
        if (!isInit()) {
            return;
        }

        try {
            final Configuration configuration = resources.getConfiguration();
            final Locale locale = userComponent.deviceStore().getLocale();
            if (isLocaleUpdateRequired(configuration, locale)) {
                configuration.setLocale(locale);
                // updateConfiguration pushes the changed locale into these Resources, so later
                // string lookups use it.
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                // localize resource
                ResourceUtils.localize();
            }
            // update cookie
            ClientUtil.CookieHelper.INSTANCE.setLanguageCookie(userComponent.deviceStore().getLanguage(), false);
        } catch (@NonNull Throwable ignored) {
        }
    }

    @NonNull
    public List<TcpInterceptor> getAppNetworkInterceptors(@NonNull final Gson gson) {
        return Collections.emptyList();
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public UserComponent getComponent() {
        return mUserComponent;
    }

    public List<Object> getModules() {
        return Arrays.asList(
                new AppComponent(this)
        );
    }

    public NetworkClientProvider getNetworkClientProvider() {
        return mNetworkClientProvider;
    }

    @Nullable
    public TcpSessionHandler getShopeeStethoPushInterceptor(Gson gson) {
        return null;
    }

    public synchronized Picasso getPicassoInstance(Context context) {
        return PicassoProvider.INSTANCE.getPicasso();
    }

    /**
     * Never returns null: a thrown error is logged, and a null identifier also becomes an empty
     * string.
     */
    public String getSecurityDeviceFingerprint() {
        String fingerPrint = "";
        try {
            fingerPrint = getComponent().digitalSignatureAddon().getProvider().getDeviceIdentifier(this);
        } catch (Throwable th) {
            Logger.logException("GetDeviceInfoFail", th);
        }
        return fingerPrint != null ? fingerPrint : "";
    }

    /**
     * Order matters: the cross-user status store is updated from DataStoreHolder before that
     * holder is cleared, and an empty UserInfo is saved before the user component is rebuilt from
     * it. The process restart comes last, after the 2000 ms delay of restartApp(false).
     */
    public void logout() {

        Logger.logEvent(TAG, "logout");

        // Clear the home cached tab
        mCachedHomeBrowseTab = null;
        mApplicationComponent.crossUserStatusStore().update(DataStoreHolder.getInstance());

        clearThirdPartySessions();

        CookieUtils.clearAllCookies();

        //clear the store data
        if(ClientUtil.isShopeePayMerchant()){
            mUserComponent.dataStoreAddon().getProvider().clear(
                ARouter.getInstance().navigation(ILogin.class).getDataStoreKey()
            );
        }

        // A default UserInfo stands for the logged-out user; it is stored, then used to rebuild
        // the user component.
        final UserInfo data = new UserInfo();
        mApplicationComponent
                .loginStore()
                .setUserInfo(data);

        DataStoreHolder.getInstance().clear();
        mUserComponent.tracker().reset();
        AppDatabase.getInstance().clearAll();
        AppDatabase.getInstance().reset();
        updateUserComponent(data);

        ARouter.getInstance().navigation(IWeb.class).refresh();
        ARouter.getInstance().navigation(ILivechatService.class).logout();

        SessionDataCleaner.clearUserData();

        restartApp(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.logEvent(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Reapplies the user's stored locale, since a configuration change may carry a different
        // one.
        setLocale();
    }

    @Override
    public void onCreate() {
        // Ends the trace created in attachBaseContext, so attachBaseContext must already have run.
        traceUtil.end();
        // Set before the early returns, so get() and isInit work even in processes that skip the
        // rest of startup.
        mInstance = this;
        ApmTrackerKt.init();
        // A process that ProcessHelper identifies as the phoenix process skips all further
        // initialization.
        if (isPhoenixProcess()) {
            return;
        }

        if (disableAppIfMissingRequiredSplits(this)) {
            return;
        }

        // Times the rest of onCreate and is ended on its last line.
        AppTrace mAppTrace = new AppTrace("application::onCreate");

        AppTrace.Companion.getSplashOnCreate();
        super.onCreate();
        // The APM SDK checks the process through get(), so it is attached only once mInstance is set.
        ApmHelper.attachLuBan(this);
        ApmHelper.reportAppCreate(this);

        StarterTmsPerformanceTracker.getInstance().markSystemPrepareEnd();
        StarterTmsPerformanceTracker.getInstance().markBusinessInitStart();

        // Page-render tracing starts only in processes that aren't one of the known sub-processes.
        if (!shouldSkipAppCreateForThisProcess()) {
            NativeHomeLaunchTrace.startPageRender();
        }

        if(HomePageConfigure.INSTANCE.isNativeHomeEnabled()) {
            NativeHomeScrollFlag.INSTANCE.enable();
            DSLDataLoader.INSTANCE.preload();
        }

        // After the launcher's tasks, mUserComponent is non-null only if something has already
        // injected it; otherwise the connection setup is skipped.
        AppTaskLauncher.getInstance().startAll(this);
        if(mUserComponent != null){
            if(mUserComponent.loginStore() != null) {
                setupConnectionInternal(mUserComponent.loginStore());
            }
        }

        initPFB(this);
        initCcms();
        Logger.logMessage(TAG, "ShopeeApplication onCreate end");
        mAppTrace.end();
    }

    private static void initPFB(Context context) {
    }

    private void initCcms() {
    }

    @Override
    public void onLowMemory() {
        Logger.logEvent(TAG, "onLowMemory");
        super.onLowMemory();
        // Tells the web module its page has ended, then forwards the signal to the image memory
        // registry when one is set.
        ARouter.getInstance().navigation(IWeb.class).onPageEnd();

        if (frescoMemoryTrimmableRegistry != null) {
            frescoMemoryTrimmableRegistry.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(final int i) {
        super.onTrimMemory(i);
        if (frescoMemoryTrimmableRegistry != null) {
            frescoMemoryTrimmableRegistry.onTrimMemory(i);
        }
    }

    //------------------------------------------------------zilean-------------------------------------------------------------//

    @Override
    public void attachBaseContext(Context newBase) {
        // The trace created at the end of this method is ended at the start of onCreate, which
        // ties the two calls into one timed span.
        super.attachBaseContext(newBase);
        AppContextHolder.init(newBase);
        StarterTmsPerformanceTracker.getInstance().start();

        WebViewUtil.setup(newBase);

        FoodPerformanceTracker foodPerformanceTracker = FoodPerformanceTracker.instance;
        // Marks this start as a cold boot and records the native start time on the shared tracker.
        foodPerformanceTracker.setAppColdBoot(true);
        foodPerformanceTracker.recordNativeStart();

        AppTrace.Companion.getAttachContextHomeOnShow();

        traceUtil = new AppTrace("application-attachContext-onCreate");
    }

    /**
     * Callback registration goes to the Application held by shopeeApplicationLike instead of this
     * object, because this instance is created by reflection and is not the Application the
     * framework dispatches to; the same holds for all six register and unregister overrides.
     */
    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        shopeeApplicationLike.getApplication().registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        shopeeApplicationLike.getApplication().unregisterActivityLifecycleCallbacks(callback);
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        shopeeApplicationLike.getApplication().registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterComponentCallbacks(android.content.ComponentCallbacks callback) {
        shopeeApplicationLike.getApplication().unregisterComponentCallbacks(callback);
    }

    @Override
    public void registerOnProvideAssistDataListener(Application.OnProvideAssistDataListener callback) {
        shopeeApplicationLike.getApplication().registerOnProvideAssistDataListener(callback);
    }

    @Override
    public void unregisterOnProvideAssistDataListener(Application.OnProvideAssistDataListener callback) {
        shopeeApplicationLike.getApplication().unregisterOnProvideAssistDataListener(callback);
    }

    public void setApplicationComponent(ApplicationComponent applicationComponent) {
        this.mApplicationComponent = applicationComponent;
    }

    /**
     * Skipped until onCreate has set mInstance.
     */
    public void setLocale() {
        if (!isInit()) {
            return;
        }
        updateLocale(getResources(), getComponent());
    }

    public void setNetworkClientProvider(NetworkClientProvider networkClientProvider) {
        this.mNetworkClientProvider = networkClientProvider;
    }

    public void setUserComponent(UserComponent userComponent) {
        this.mUserComponent = userComponent;
    }

    /**
     * setApplicationComponent must have been called first. The new component replaces the old one
     * before handleUserChanged wires its stores into the chat and notification modules.
     */
    public void updateUserComponent(@NonNull final UserInfo userInfo) {
        mUserComponent = buildUserComponent(mApplicationComponent, userInfo);
        handleUserChanged(this, mApplicationComponent, mUserComponent, userInfo);
    }

    /**
     * Runs the per-user setup for a new or cleared user inside a performance trace. It sets up the
     * session manager, reports a hashed user id to Firebase Analytics, and hands user-scoped
     * stores to the chat and notification-sound modules.
     */
    public static void handleUserChanged(@NonNull final Context context,
                                         @NonNull final ApplicationComponent applicationComponent,
                                         @NonNull final UserComponent userComponent,
                                         @NonNull final UserInfo userInfo) {

        PerformanceTrace.PerformanceTraceBuilder builder = PerformanceTrace.create("appl_oncreate_handle_user_changed");
        PerformanceTrace trace = builder.buildAndStart();

        new UserSessionManager(userInfo).setup();

        // The numeric id is hashed as its decimal text, so for example the id 42 is hashed as the
        // string "42" and Firebase gets only the SHA-256 hex.
        String userId = HashUtil.sha256Hex(Long.toString(userInfo.getUserId()));

        // Set the FA user id
        try {
            // A Firebase failure is logged and doesn't stop the remaining setup.
            FirebaseAnalytics.getInstance(context).setUserId(userId);
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }

        ChatModule.getInstance().setMessageStore(userComponent.chatSdkMessageStore());

        NotificationSoundUtil.setStores(applicationComponent.notiSoundConfigStore(), userComponent.notificationSoundUserStore());

        // The APM id below is set after the trace stops and, unlike the Firebase id, uses the raw
        // user id.
        trace.stop();
        // apm monitor
        ApmTrackerKt.setUserId(String.valueOf(userInfo.userId));
    }

    /**
     * Before onCreate has set mInstance, this returns null.
     */
    public static ShopeeApplication get() {
        if (mInstance == null) {
            doRestartWhenApplicationInstanceIsNotset(null);
        }

        return (ShopeeApplication) mInstance;
    }

    public static void setupConnectionInternal(@NonNull final LoginStore loginStore) {
    }

    //------------------------------------------------------zilean-------------------------------------------------------------//

    private AppTrace traceUtil;

}
