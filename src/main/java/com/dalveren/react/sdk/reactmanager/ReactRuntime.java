/*
 * Wraps one React Native instance manager and the bundle loader that feeds it, optionally bound to
 * a single mini-app record. Building a runtime creates the instance manager at once and, when
 * preloading is enabled, starts loading the main bundle. loadBundle later loads the main bundle
 * and then the mini-app bundle, and reports progress to the caller's listener through
 * LoadResultNotifier. Once the React context is ready a lifecycle listener is attached, and host
 * destruction can start a silent update that force-updates the package, swaps in the new record
 * and rebuilds the instance manager. That update runs only when a reflective count of attached
 * root views is zero and no bundle load is in progress.
 */
package com.dalveren.react.sdk.reactmanager;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.ReactRoot;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.debug.DebugManager;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.multi.LoadResultNotifier;
import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.packagemanager.IRemotePackageService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;
import com.dalveren.react.sdk.tracker.EventTrackProxy;
import com.dalveren.react.sdk.tracker.TrackEventEnum;
import com.dalveren.react.sdk.util.CollectionUtil;
import com.dalveren.react.sdk.util.ReflectUtil;
import com.dalveren.react.sdk.util.TimestampUtil;
import com.dalveren.sz.easyrpc.service.RpcCallManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ReactRuntime{

    private static final String TAG = "ReactRuntime";
    /**
     * ReactInstanceManager field that holds its attached ReactRoot set, found by
     * ReflectUtil.getFieldByType with Set and ReactRoot; null when the lookup failed.
     */
    private static final Field sAttachedReactRootsField;
    /**
     * The error from that lookup, kept so initReactInstanceManager can log it for each new
     * runtime.
     */
    private static final Throwable sReactRootsFieldThrowable;

    /**
     * Each runtime gets its own RPC proxy to the package service when it is built.
     */
    private final IRemotePackageService remotePackageService = RpcCallManager.getInstance()
            .getService(ReactSDK.INSTANCE.getContext(), IRemotePackageService.class);

    static {
        Field field = null;
        Throwable throwable = null;
        // Any Throwable is caught so a failed reflective lookup cannot break class initialization.
        // The runtime then reports -1 root views and never passes canUpdate.
        try {
            field = ReflectUtil.getFieldByType(ReactInstanceManager.class, Set.class, ReactRoot.class);
            field.setAccessible(true);
        } catch (Throwable t) {
            throwable = t;
            t.printStackTrace();
        }
        sAttachedReactRootsField = field;
        sReactRootsFieldThrowable = throwable;
    }

    /**
     * Set at the start of loadBundle and cleared in the main-bundle callbacks; volatile so that
     * canUpdate sees the latest value.
     */
    private volatile boolean isLoadingBundle;

    /**
     * Null means the runtime is idle and ReactManagerService.init may claim it; destroy also sets
     * it back to null.
     */
    @Nullable
    private AppRecord appRecord; // 关联的小程序

    private ReactInstanceManager instanceManager; // RN runtime
    private MultiBundleLoader multiBundleLoader; // 加载器

    /**
     * The instance manager's attached-root set, read lazily by getReactRootViewCount and reset
     * whenever the instance manager is replaced or destroyed.
     */
    private Set<ReactRoot> mAttachedReactRoots;

    /**
     * 监听ReactContext宿主生命周期，宿主销毁时检查静默更新
     */
    @NonNull
    private final LifecycleEventListener mReactActivityCounter = new LifecycleEventListener() {
        @Override
        public void onHostResume() {
            ReactLog.i(TAG, "onHostResume runtime=%s, appName = %s", ReactRuntime.this, getAppName());
        }

        @Override
        public void onHostPause() {
            ReactLog.i(TAG, "onHostPause runtime=%s, appName = %s", ReactRuntime.this, getAppName());

        }

        @Override
        public void onHostDestroy() {
            ReactLog.i(TAG, "onHostDestroy runtime=%s, appName = %s", ReactRuntime.this, getAppName());
            // Host destruction is the only lifecycle event that can lead to a silent update;
            // resume and pause only log.
            onAllReactActivitiesDestroyed();
        }
    };

    /**
     * Handed out through getReactContextInitializedListener; each call attaches
     * mReactActivityCounter to the context it receives.
     */
    @NonNull
    private final ReactInstanceManager.ReactInstanceEventListener mReactContextInitializedListener =
            context -> onReactContextInitialized(context);

    /**
     * The record may be null for a preloaded runtime; the instance manager exists before the
     * constructor returns.
     */
    public ReactRuntime(@Nullable AppRecord appRecord) {
        this.appRecord = appRecord;
        initReactInstanceManager();
    }

    /**
     * 当ReactContext 创建后，进行监听生命周期
     */
    private void onReactContextInitialized(ReactContext context) {
        ReactLog.i(TAG, "onReactContextInitialized context:%s, this:%s", context, this);
        if (context != null) {
            context.addLifecycleEventListener(mReactActivityCounter);
        }
    }

    private boolean canUpdate() {
        // Needs exactly zero attached roots. A -1 from a failed reflective read blocks the update,
        // as do any attached root and an unfinished loadBundle.
        return getReactRootViewCount() == 0 && !isLoadingBundle;
    }

    private String getAppName() {
        String appName = "";
        if (appRecord != null) {
            appName = appRecord.getName();
        }
        return appName;
    }

    private AppRecord getUpdatedAppRecord() {
        // Looks the record up again by the bound app's name, so the result replaces the old record
        // in updateReactRuntime.
        if (appRecord == null) {
            return null;
        }

        return remotePackageService.getApp(appRecord.getName());
    }

    private void initReactInstanceManager() {
        ReactLog.i(TAG, "initReactInstanceManager");
        // Optional hook that runs before the instance manager is created here; reinitialize does
        // not call it.
        if (ReactSDK.INSTANCE.getReactInitListener() != null) {
            ReactSDK.INSTANCE.getReactInitListener().beforeReactInit();
        }

        // create runtime
        instanceManager = ReactInstanceManagerFactory.create(this);
        multiBundleLoader = new MultiBundleLoader();

        // With preloading on, the main bundle starts loading at construction with no listener, so
        // nothing is notified of its result.
        if (ReactSDK.INSTANCE.getReactInterface().isEnablePreloadReactRuntime()) {
            ReactLog.i(TAG, "initReactInstanceManager: PreloadReactRuntime");
            multiBundleLoader.loadMainBundle(null, instanceManager);
        }

        if(sAttachedReactRootsField == null) {
            ReactLog.e(TAG,"sAttachedReactRootsField is null", sReactRootsFieldThrowable);
        }
    }

    private void loadMiniAppBundle(@NonNull MultiBundleLoader.BundleLoaderListener loaderListener) {
        ReactLog.i(TAG, "loadMiniAppBundle");
        int resultCode = loadMiniAppBundle();
        // Code 3 sends both the render and the first-load notifications, code 2 sends only render,
        // and any other code sends an error, including the 1 returned for a missing loader. End is
        // notified in every case.
        if (resultCode == 3) {
            // 首次加载：通知渲染及首次加载
            LoadResultNotifier.notifyRender(loaderListener);
            LoadResultNotifier.notifyFirstLoad(loaderListener);
        } else if (resultCode == 2) {
            LoadResultNotifier.notifyRender(loaderListener);
        } else {
            LoadResultNotifier.notifyError(loaderListener);
        }

        LoadResultNotifier.notifyEnd(loaderListener);
    }

    private boolean needUpdate(int currentVersion) {
        if (appRecord == null) {
            return false;
        }

        // Silent update applies unless the app name is on the configured disable list. For
        // example, bound version 5 with currentVersion 6 gives true, while equal versions or a
        // listed name give false.
        boolean needUpdate = false;
        List<String> disableUpdateBundleList = ReactSDK.INSTANCE.getHotUpdateConfig().disableSilentUpdateBundles();
        String appName = appRecord.getName();
        if (CollectionUtil.isEmpty(disableUpdateBundleList) || !disableUpdateBundleList.contains(appName)) {
            if (appRecord.getVersion() != currentVersion) {
                needUpdate = true;
            }
        } else {
            ReactLog.i(TAG, "needUpdate: %s is in disableSilentUpdateBundles", appName);
        }

        return needUpdate;
    }

    /**
     * Only replaces the record; the instance manager and whatever it has already loaded are kept
     * as they are.
     */
    public synchronized void bindApp(@NonNull AppRecord appRecord) {
        this.appRecord = appRecord;
    }

    /**
     * 用于框架销毁逻辑,业务方请不要调用
     */
    @MainThread
    @Hide
    public synchronized void destroy() {
        ReactLog.i(TAG, "destroy " + this);
        UiThreadUtil.assertOnUiThread();
        // After this the runtime reports itself invalid, unbound and without a context, so
        // ReactManagerService no longer matches it to any app.
        instanceManager.destroy();
        instanceManager = null;
        multiBundleLoader = null;
        appRecord = null;

        mAttachedReactRoots = null;
    }

    @Nullable
    public synchronized AppRecord getAppRecord() {
        return appRecord;
    }

    @Nullable
    public synchronized ReactInstanceManager getInstanceManager() {
        return instanceManager;
    }

    @Nullable
    public synchronized ReactContext getReactContext() {
        if (instanceManager == null) {
            return null;
        }

        return instanceManager.getCurrentReactContext();
    }

    @NonNull
    public ReactInstanceManager.ReactInstanceEventListener getReactContextInitializedListener() {
        return mReactContextInitializedListener;
    }

    /**
     * 获取当前RuntimeRoot，即应用的View 计数。
     *
     * @return  -1表示初始化错误，否则正常计数
     */
    public int getReactRootViewCount() {
        try{
            // Read once per instance manager and cached until reinitialize or destroy clears it.
            if (mAttachedReactRoots == null && sAttachedReactRootsField != null) {
                mAttachedReactRoots = (Set<ReactRoot>) sAttachedReactRootsField.get(getInstanceManager());
            }

            return mAttachedReactRoots != null ? mAttachedReactRoots.size() : -1;
        } catch (Throwable throwable) {
            ReactLog.e(TAG,"getReactRootViewCount",throwable);
            return  -1;
        }
    }

    public synchronized boolean isBindingApp() {
        return appRecord != null;
    }

    public synchronized boolean isBindingThisApp(AppRecord appRecord) {
        // Equality follows AppRecord.equals; a null argument never matches.
        return appRecord != null && appRecord.equals(this.appRecord);
    }

    public boolean isEnableDebugMode() {
        // Debug mode needs both dev mode and a non-empty debug IP registered for this app's name.
        // In that case bundle loading is skipped and reported as successful.
        if (!ReactSDK.INSTANCE.getDebugConfig().isDevMode()) {
            return false;
        } else if (appRecord == null ||
                TextUtils.isEmpty(DebugManager.INSTANCE.getIP(appRecord.getName()))) {
            return false;
        }
        return true;
    }

    public boolean isLoadMainBundleSuccess() {
        if (isEnableDebugMode()) {
            return true;
        }
        return multiBundleLoader != null && multiBundleLoader.isLoadMainBundleSuccess();
    }

    public boolean isRunning() {
        return getReactContext() != null && isBindingApp();
    }

    public boolean isValid() {
        return this.instanceManager != null;
    }

    /**
     * 加载指定的业务包
     */
    @MainThread
    public synchronized void loadBundle(@NonNull MultiBundleLoader.BundleLoaderListener loaderListener) {
        UiThreadUtil.assertOnUiThread();
        // Marks a load in progress so that a silent update cannot rebuild the instance manager in
        // the middle of a load.
        isLoadingBundle = true;
        if (isEnableDebugMode()) {
            LoadResultNotifier.notifyBegin(loaderListener);
            LoadResultNotifier.notifyRender(loaderListener);
            LoadResultNotifier.notifyEnd(loaderListener);
            return;
        }
            LoadResultNotifier.notifyBegin(loaderListener);

        if (multiBundleLoader == null) {
            ReactLog.w(TAG, "load main bundle, fail multiBundleLoader == null");
            LoadResultNotifier.notifyError(loaderListener);
            LoadResultNotifier.notifyEnd(loaderListener);
            return;
        }

        // The mini-app bundle loads only after the main bundle succeeds, and the flag is cleared
        // only after the mini-app results have been notified.
        loadMainBundle(new MultiBundleLoader.MainBundleLoaderListener() {
            @Override
            public void onLoadSuccess(boolean success) {
                ReactLog.i(TAG, "onLoadSuccess");
                loadMiniAppBundle(loaderListener);
                isLoadingBundle = false;
            }

            @Override
            public void onFail(String message) {
                LoadResultNotifier.notifyError(loaderListener);
                LoadResultNotifier.notifyEnd(loaderListener);
                ReactLog.w(TAG, "load main bundle fail" + message);
                isLoadingBundle = false;

            }
        });
    }

    public void loadMainBundle(final MultiBundleLoader.MainBundleLoaderListener loaderListener){
        if (multiBundleLoader == null) {
            return;
        }
        // 加载公共代码
        MultiBundleLoader.MainBundleLoaderListener trackedListener = new TrackedMainBundleListener(loaderListener);
        ReactLog.i(TAG, "loadMainBundle");

        // In debug mode the tracked listener is told of success directly, which still reports a
        // tracking event for the common bundle.
        if(isEnableDebugMode()){
            trackedListener.onLoadSuccess(true);
        }else {
            multiBundleLoader.loadMainBundle(trackedListener, instanceManager);
        }
    }

    public void onAllReactActivitiesDestroyed() {
        // Called when the host is destroyed; does nothing unless silent update is turned on in the
        // hot-update config.
        if (ReactSDK.INSTANCE.getHotUpdateConfig().openSilentUpdate()) {
            updateReactRuntime();
        }
    }

    @MainThread
    public synchronized void reinitialize() {
        ReactLog.i(TAG, "reinitialize: " + getAppName());

        UiThreadUtil.assertOnUiThread();

        // Cleared because the cached root set belongs to the instance manager that is about to be
        // destroyed.
        mAttachedReactRoots = null;

        instanceManager.destroy();
        // Only the instance manager and the loader are rebuilt and no bundle is loaded, which is
        // why reloadBundle follows this with loadBundle.
        instanceManager = ReactInstanceManagerFactory.create(this);

        multiBundleLoader = new MultiBundleLoader();
    }

    @MainThread
    public synchronized void reloadBundle(MultiBundleLoader.BundleLoaderListener loaderListener) {
        UiThreadUtil.assertOnUiThread();
        reinitialize();
        loadBundle(loaderListener);
    }

    @MainThread
    @Hide
    public synchronized void updateReactRuntime(int currentVersion) {
        UiThreadUtil.assertOnUiThread();

        if (appRecord == null) {
            return;
        }

        // The checks run cheapest first: version and disable list, then the view count, and only
        // then the remote force update.
        if (!needUpdate(currentVersion)) {
            return;
        }

        if (!canUpdate()) {
            return;
        }

        AppVersion appVersion = new AppVersion(appRecord.getName(), currentVersion);
        ReactLog.i(TAG, "updateReactRuntime: appVersion=" + appVersion);
        ArrayList<AppVersion> appVersions = new ArrayList<>(1);
        appVersions.add(appVersion);
        // If the force update fails, the current record and instance manager are left as they are.
        if (!remotePackageService.forceUpdateApp(appVersions)) {
            ReactLog.w(TAG, "updateReactRuntime: update fail");
            return;
        }
        // The record is swapped before reinitialize so that the rebuilt runtime is bound to the
        // updated record.
        AppRecord newAppRecord = getUpdatedAppRecord();
        this.appRecord = newAppRecord;
        reinitialize();

    }

    /**
     * 加载当前关联小程序的业务包。
     *
     * @return 加载结果状态码，加载器不存在时返回1
     */
    @MainThread
    public int loadMiniAppBundle() {
        UiThreadUtil.assertOnUiThread();
        if (multiBundleLoader == null) {
            ReactLog.e(TAG, "loadMiniAppBundle: multiBundleLoader == null");
            return 1;
        }
        // The loader returns the status code that loadMiniAppBundle(listener) turns into
        // notifications.
        return multiBundleLoader.loadBundleByApp(appRecord, instanceManager, isEnableDebugMode());
    }

    private void updateReactRuntime() {
        if (appRecord == null) {
            ReactLog.w(TAG, "updateReactRuntime: appRecord == null");
            return;
        }

        // Finds the first newest record with the bound app's name and passes its version on; if
        // none matches, nothing happens.
        List<AppRecord> appRecordList = remotePackageService.getNewestAppRecords();
        String appName = appRecord.getName();
        ReactLog.i(TAG, "updateReactRuntime: name=" + appName);
        for (AppRecord item: appRecordList) {
            if (TextUtils.equals(appName, item.getName())) {
                updateReactRuntime(item.getVersion());
                break;
            }
        }
    }

    /**
     * Wraps a main-bundle listener, which may be null, and reports a common-bundle tracking event
     * before passing each callback on to it.
     */
    public static class TrackedMainBundleListener implements MultiBundleLoader.MainBundleLoaderListener {

        private final MultiBundleLoader.MainBundleLoaderListener listener;

        private final long startTs;

        public TrackedMainBundleListener(MultiBundleLoader.MainBundleLoaderListener listener) {
            this.listener = listener;
            // The start time is taken at construction, so the reported duration covers the
            // main-bundle load that starts right after.
            startTs = TimestampUtil.monotonicMillis();
        }

        @Override
        public void onFail(String message) {
            // The finally block passes the failure on even if building or reporting the event
            // throws.
            try {
                EventTrackProxy.get()
                        .with(TrackEventEnum.LoadBundle.COMMON_LOAD)
                        .appRecord(ReactManagerService.get().getCommonAppRecord())
                        .bundleSizeByPath(ReactManagerService.get().getCommonBundlePath())
                        .eventError(TrackEventEnum.ErrorCode.FAIL)
                        .report();
            } finally {
                if (listener != null) {
                    listener.onFail(message);
                }
            }
        }

        @Override
        public void onLoadSuccess(boolean success) {
            // An unsuccessful result is passed on without any tracking event.
            if (!success) {
                if (listener != null) {
                    listener.onLoadSuccess(success);
                }
                return;
            }

            try {
                EventTrackProxy.get()
                        .with(TrackEventEnum.LoadBundle.COMMON_LOAD)
                        .appRecord(ReactManagerService.get().getCommonAppRecord())
                        .bundleSizeByPath(ReactManagerService.get().getCommonBundlePath())
                        .eventError(TrackEventEnum.ErrorCode.SUCCESS)
                        .eventEndWith(startTs)
                        .report();
            } finally {
                if (listener != null) {
                    listener.onLoadSuccess(success);
                }
            }
        }
    }
}
