/*
 * Keeps a process-wide registry of React runtimes and decides which runtime serves which mini-app
 * record. Callers get the single instance through get() and then call init on the UI thread with
 * an app record and a process record. init returns a runtime already bound to that app, or else
 * rebinds an idle unbound runtime, or else creates a new one. preloadReact builds an unbound
 * runtime ahead of time so that a later init can claim it. The common bundle record is fetched
 * over RPC from the package service and cached until it turns invalid, and the destroy methods
 * shut runtimes down and drop them from the list.
 */
package com.dalveren.react.sdk.reactmanager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.IRemotePackageService;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.update.StorageUtil;
import com.dalveren.react.sdk.processmanager.ProcessManagerService;
import com.dalveren.react.sdk.processmanager.ProcessRecord;
import com.dalveren.react.sdk.tracker.InitializeSDKTrackEventData;
import com.dalveren.sz.easyrpc.service.RpcCallManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReactManagerService {

    private static final String TAG = "ReactManagerService";
    
    /**
     * Volatile so that the double-checked locking in get() hands other threads a fully constructed
     * instance.
     */
    private static volatile ReactManagerService instance = null;
    /**
     * Not synchronized; the methods that change it assert or are annotated for the UI thread.
     * Entries may be idle runtimes with no app record.
     */
    private final List<ReactRuntime> reactRuntimes = new ArrayList<>(4);
    /**
     * Cached record of the app named "common"; getCommonAppRecord refreshes it when it is null or
     * no longer valid.
     */
    private AppRecord common;
    /**
     * Overwritten by every init call that gets past the null check, so the last call wins.
     */
    private ProcessRecord processRecord;
    private ReactManagerService() {}

    public static ReactManagerService get() {
        if (instance == null) {
            synchronized (ReactManagerService.class) {
                if (instance == null) {
                    instance = new ReactManagerService();
                }
            }
        }
        return instance;
    }

    /**
     * Collects the record of every runtime that is bound to an app, and returns null rather than
     * an empty list when no runtime is bound.
     */
    public List<AppRecord> getAllAppRecordInThisProcess(){
        List<AppRecord> records = null;
        for (ReactRuntime runtime : reactRuntimes) {
            if (runtime != null && runtime.isBindingApp()) {
                if (records == null) {
                    records = new ArrayList<>();
                }
                records.add(runtime.getAppRecord());
            }
        }
        return records;
    }

    public String getAppBundlePath(AppRecord appRecord) {
        return StorageUtil.getAppBundlePath(appRecord);
    }

    /**
     * Compares by reference with each runtime's current ReactContext, so a context from a runtime
     * that has since been reinitialized no longer matches.
     */
    public AppRecord getAppRecord(ReactApplicationContext context) {
        if (context == null) return null;
        for (ReactRuntime reactRuntime : reactRuntimes) {
            if (reactRuntime != null && reactRuntime.getReactContext() == context) {
                return reactRuntime.getAppRecord();
            }
        }
        return null;
    }

    public String getAppSandboxPath(AppRecord appRecord) {
        return StorageUtil.getAppSandboxPath(appRecord);
    }

    public AppRecord getCommonAppRecord() {
        // Makes the remote call only when the cache is missing or invalid; otherwise it returns
        // the cached record with no RPC.
        if (common == null || !common.isValid()) {
            IRemotePackageService packageInterface = RpcCallManager.getInstance()
                    .getService(ReactSDK.INSTANCE.getContext(), IRemotePackageService.class);
            common = packageInterface.getApp("common");
        }
        return common;
    }

    public String getCommonBundlePath() {
        ReactLog.i(TAG,"getCommonBundlePath step1");
        // Called for its side effect of refreshing the common field. The field is checked again
        // because the fetch may still give null or an invalid record.
        getCommonAppRecord();
        if (common != null && common.isValid()) {
            ReactLog.i(TAG,"getCommonBundlePath step2");
            return StorageUtil.getAppBundlePath(common);
        }
        ReactLog.i(TAG,"getCommonBundlePath null");
        return null;
    }

    public int getCommonBundleVersion() {
        getCommonAppRecord();
        if (common != null && common.isValid()) {
            return common.getVersion();
        }
        // 0 means no valid common record is available.
        return 0;
    }

    public ProcessRecord getProcessRecord() {
        return processRecord;
    }

    @Nullable
    public ReactContext getReactContext(@NonNull AppRecord appRecord) {
        ReactRuntime reactRuntime = getReactRuntime(appRecord);
        if (reactRuntime != null) {
            return reactRuntime.getReactContext();
        }
        return null;
    }

    public ReactInstanceManager getReactInstanceManager(AppRecord appRecord) {
        ReactRuntime reactRuntime = getReactRuntime(appRecord);
        if (reactRuntime != null) {
            return reactRuntime.getInstanceManager();
        }
        return null;
    }

    @MainThread
    @Nullable
    public ReactRuntime getReactRuntime(AppRecord appRecord) {
        for (ReactRuntime runtime : reactRuntimes) {
            if (runtime != null && runtime.isBindingThisApp(appRecord)) {
                return runtime;
            }
        }

        return null;
    }

    /**
     * Returns the internal list itself, so callers see later additions and removals, and any
     * change they make alters the registry.
     */
    public List<ReactRuntime> getReactRuntimes() {
        return reactRuntimes;
    }

    @MainThread
    @Nullable
    public ReactRuntime init(AppRecord appRecord,ProcessRecord processRecord) {
        UiThreadUtil.assertOnUiThread();

        if (appRecord == null || processRecord == null) {
            ReactLog.w(TAG, "init: appRecord == null || processRecord == null ");
            return null;
        }

        // Stored before the already-initialized check, so it is updated even when an existing
        // runtime is returned.
        this.processRecord = processRecord;

        if (!isInit(appRecord)) {
            ReactLog.i(TAG, "init: appRecord need init");

            // An idle runtime is one with no app record, such as the one preloadReact(null)
            // creates. Reusing it avoids building another instance manager.
            ReactRuntime leisureReactRuntime = getLeisureReactRuntime();
            if (leisureReactRuntime != null) {
                // use the leisure reactRuntime
                leisureReactRuntime.bindApp(appRecord);
                return leisureReactRuntime;
            }

            // create new reactRuntime
            return createReactRuntime(appRecord);
        }

        // Already bound: returns the same runtime, so repeated init calls for one app never create
        // duplicates.
        return getReactRuntime(appRecord);
    }

    public boolean isInit(AppRecord appRecord) {
        for (ReactRuntime runtime : reactRuntimes) {
            if (runtime != null && runtime.isBindingThisApp(appRecord)) {
                return true;
            }
        }
        return false;
    }

    public void preloadReact() {
        ReactSDK sdk = ReactSDK.INSTANCE;

        // 开发模式下不进行预加载
        if (sdk.getDebugConfig().isDevMode()) return;

        // 检测当前进程是否是小程序进程，是否可预加载RN，若不可跳过初始化
        if (!ProcessManagerService.isMiniAppProcess() || !sdk.getReactInterface().isEnablePreloadReactRuntime()) return;

        // Passes null so the preloaded runtime stays unbound, and init can later claim it as the
        // idle runtime.
        preloadReact(null);

        // 设置Runtime的预加载状态
        InitializeSDKTrackEventData.markPreloadRuntime(true);
    }

    /**
     * Delegates to preloadOneReactRuntime, which does nothing once any runtime exists.
     */
    public void preloadReact(AppRecord appRecord){
        preloadOneReactRuntime(appRecord);
    }

    @MainThread
    private ReactRuntime createReactRuntime(@NonNull AppRecord appRecord) {
        UiThreadUtil.assertOnUiThread();

        // Building the runtime also creates its instance manager at once.
        ReactRuntime reactRuntime = new ReactRuntime(appRecord);
        reactRuntimes.add(reactRuntime);
        return reactRuntime;
    }

    private ReactRuntime getLeisureReactRuntime() {
        for (ReactRuntime runtime : reactRuntimes) {
            if (runtime != null && !runtime.isBindingApp()) {
                return runtime;
            }
        }
        return null;
    }

    @MainThread
    public void destroyAllReactRuntime() {
        UiThreadUtil.assertOnUiThread();
        Iterator<ReactRuntime> iterator = reactRuntimes.iterator();
        while (iterator.hasNext()) {
            ReactRuntime item = iterator.next();
            // Only runtimes with a live ReactContext and a bound app are destroyed; idle or
            // context-less runtimes stay in the list. Removing through the iterator keeps the loop
            // valid while the list shrinks.
            if (item.isRunning()) {
                item.destroy();
                iterator.remove();
            }
        }
    }

    @MainThread
    public void destroyReactRuntime(ReactRuntime runtime) {
        ReactLog.i(TAG,"destroyReactRuntime");
        if (runtime == null) {
            ReactLog.w(TAG, "destroyReactRuntime: reactRuntime == null");
            return;
        }

        // The null check runs before the thread assertion, so a null argument only logs and
        // returns, on any thread.
        UiThreadUtil.assertOnUiThread();
        runtime.destroy();
        reactRuntimes.remove(runtime);
    }

    private void preloadOneReactRuntime(AppRecord appRecord){
        ReactLog.i(TAG,"preloadOneReactRuntime");
        // Creates at most one runtime, and only while the list is empty. For example, once init
        // has created a runtime, a later preload does nothing.
        if(reactRuntimes.size() == 0){
            createReactRuntime(appRecord);
        }
    }


}
