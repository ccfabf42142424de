/*
 * Loads the shared common bundle into a React instance, then appends per-app bundles from each
 * app's sandbox into the same CatalystInstance. loadMainBundle must run on the UI thread. It
 * queues listeners, starts context creation once, and relies on the instance event callback to
 * post back to the UI thread, mark the bundle loaded, and notify and clear the queue. Two volatile
 * flags keep "started" apart from "finished", so calls made while loading only enqueue their
 * listener. loadBundleByApp needs the context to exist already, and it remembers each bundle name
 * it loaded so the same bundle is not evaluated twice.
 */
package com.dalveren.react.sdk.multi;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.packagemanager.update.BundleApplyNotifier;
import com.dalveren.react.sdk.packagemanager.update.BundleSuffixUtil;
import com.dalveren.react.sdk.packagemanager.update.StorageUtil;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;
import com.dalveren.react.sdk.tracker.EventTrackProxy;
import com.dalveren.react.sdk.tracker.TrackEventData;
import com.dalveren.react.sdk.tracker.TrackEventEnum;
import com.dalveren.react.sdk.util.TimestampUtil;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MultiBundleLoader {

    /**
     * Scheme prefix for asset paths; loadBundleFromAsset adds it when the given path lacks it.
     */
    private static final String ASSERT = "assets://";

    private static final String TAG = "MultiBundleLoader";

    /**
     * Set on the UI thread once the React context exists; after that, loadMainBundle answers
     * callers at once.
     */
    private volatile boolean hasLoadedBundle;

    /**
     * Set when context creation starts and never cleared in this class, so later calls only queue
     * their listener.
     */
    private volatile boolean hasStartLoadBundle;

    private final List<MainBundleLoaderListener> bundleLoaderListeners = new ArrayList<>();

    /**
     * App bundle names (app name plus suffix) already evaluated here; a hit makes loadBundleByApp
     * return 2.
     */
    private final HashSet<String> bundles = new HashSet<>();

    /**
     * Success handling is posted to the UI thread, where the rest of the listener list handling
     * runs.
     */
    private void onReactContextCreated(long startTime, ReactContext reactContext) {
        TaskManager.postOnUIThread(() -> onMainBundleLoaded(startTime));
    }

    private void addListener(MainBundleLoaderListener listener) {
        if (listener != null) {
            bundleLoaderListeners.add(listener);
        }
    }

    private void onMainBundleLoaded(long startTime) {
        ReactLog.i(TAG, "loadMainBundle, addReactInstance success, spend %s ms", TimestampUtil.monotonicMillis() - startTime);
        hasLoadedBundle = true;
        // The main bundle path always reports fromFile as false.
        notifyListenerSuccess(false);
    }

    /**
     * An empty path, a missing file or a zero-length file all count as invalid.
     */
    private boolean checkFileValid(String path) {
        boolean isBundleValid = false;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            isBundleValid = file.exists() && file.length() > 0;
        }
        return isBundleValid;
    }

    /**
     * Returns the second '/'-separated segment: "bundles/shop/index" gives "shop", while "shop"
     * alone gives null.
     */
    public static String getAppName(String bundleName) {
        if (TextUtils.isEmpty(bundleName)) {
            return null;
        }
        String[] str = bundleName.split("[/]");
        if (str != null && str.length > 1) {
            return str[1];
        }
        return null;
    }

    private String getBundlePath(@NonNull AppRecord appRecord, String bundleName) {
        return StorageUtil.getAppSandboxPath(appRecord) + File.separator + bundleName;
    }

    /**
     * Null while the instance manager or its current context is absent, meaning the main context
     * has not been created yet.
     */
    private CatalystInstance getCatalystInstance(ReactInstanceManager reactInstanceManager) {
        if (reactInstanceManager == null) {
            return null;
        }
        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        if (reactContext == null) {
            return null;
        }
        return reactContext.getCatalystInstance();
    }

    private void loadBundleFromAsset(CatalystInstance catalystInstance, String assetPath) {
        long loadScriptAssertTime = TimestampUtil.monotonicMillis();
        String assetBundlePath = assetPath.startsWith(ASSERT) ? assetPath : ASSERT + assetPath;
        catalystInstance.loadScriptFromAssets(ReactSDK.INSTANCE.getContext().getAssets(), assetBundlePath, false);
        ReactLog.i(TAG, "loadScriptFromAssets: spend time = " + (TimestampUtil.monotonicMillis() - loadScriptAssertTime));
    }

    private void loadBundleFromFile(CatalystInstance catalystInstance, String localBundlePath) {
        long loadBundleTime = TimestampUtil.monotonicMillis();
        // The file path also serves as the source URL, and false asks React Native not to load
        // synchronously.
        catalystInstance.loadScriptFromFile(localBundlePath, localBundlePath, false);
        ReactLog.i(TAG, "loadBundleFromFile: spend time = " + (TimestampUtil.monotonicMillis() - loadBundleTime));
    }

    /**
     * Notifies and then drops every queued listener, so each one hears about this attempt at most
     * once.
     */
    private void notifyListenerFail(String msg) {
        if (bundleLoaderListeners != null) {
            for (MainBundleLoaderListener bundleListener : bundleLoaderListeners) {
                bundleListener.onFail(msg);
            }
            bundleLoaderListeners.clear();
        }
    }

    /**
     * Clearing after notifying means later callers are answered through the hasLoadedBundle check
     * instead.
     */
    private void notifyListenerSuccess(boolean fromFile) {
        for (MainBundleLoaderListener listener : bundleLoaderListeners) {
            listener.onLoadSuccess(fromFile);
        }
        bundleLoaderListeners.clear();
    }

    public boolean isLoadMainBundleSuccess() {
        return hasLoadedBundle;
    }

    // Returns 1 on failure, 2 if the bundle was already loaded here, 3 if loaded or nothing to load.
    public int loadBundleByApp(AppRecord appRecord, ReactInstanceManager reactInstanceManager, boolean isLoadBundleSuccess) {
        ReactLog.i(TAG, "loadBundleByApp: ");
        // The caller's own success flag returns 3 before any validation or lookup.
        if (isLoadBundleSuccess) {
            return 3;
        }

        if (appRecord == null || reactInstanceManager == null) {
            return 1;
        }

        // Because the suffix is part of the key, a different suffix counts as a different bundle
        // for the duplicate check.
        String bundleName = appRecord.getName() + BundleSuffixUtil.getBundleSuffix();
        ReactLog.i(TAG, "loadBundleByApp: bundleName = " + bundleName);
        if (TextUtils.isEmpty(bundleName)) {
            return 1;
        }

        if (bundles.contains(bundleName)) {
            return 2;
        }

        TrackEventData trackEventData = EventTrackProxy.get()
                .with(TrackEventEnum.LoadBundle.PLUGIN_LOAD)
                .appRecord(appRecord).eventStart();

        // Only a present CatalystInstance leads to success. A missing one falls through to return
        // 1 without reporting the tracking event.
        try {
            CatalystInstance catalystInstance = getCatalystInstance(reactInstanceManager);
            if (catalystInstance != null) {
                ReactLog.i(TAG, "loadBundleByApp: getCatalystInstance success");
                String localBundlePath = getBundlePath(appRecord, bundleName);
                loadBundleFromFile(catalystInstance, localBundlePath);
                // Recorded only after the load call returns without throwing, so a failed load can
                // be retried.
                bundles.add(bundleName);
                BundleApplyNotifier.INSTANCE.notifyBundleApply(appRecord.getName(), appRecord.getVersion());
                trackEventData.eventError(TrackEventEnum.ErrorCode.SUCCESS).eventEnd().bundleSizeByPath(localBundlePath).report();
                return 3;
            }
        } catch (Throwable e) {
            ReactLog.e(TAG, "loadBundleByApp: ", e);
            trackEventData.eventError(TrackEventEnum.ErrorCode.FAIL).report();
        }
        return 1;
    }

    @UiThread
    public void loadMainBundle(MainBundleLoaderListener listener, ReactInstanceManager reactInstanceManager) {
        ReactLog.i(TAG, "loadMainBundle: hasLoadedBundle = " + hasLoadedBundle);
        UiThreadUtil.assertOnUiThread();

        // This check runs before the listener is queued, so only listeners from earlier calls
        // receive this failure.
        if (reactInstanceManager == null) {
            notifyListenerFail("reactInstanceManager == null");
            return;
        }

        // Once loaded, the caller is answered directly and is never queued.
        if (hasLoadedBundle) {
            if (listener != null) {
                listener.onLoadSuccess(false);
            }
            return;
        }

        addListener(listener);
        // A load already under way will notify this newly queued listener when it finishes.
        if (hasStartLoadBundle) {
            return;
        }

        String commonBundlePath = ReactManagerService.get().getCommonBundlePath();
        if (checkFileValid(commonBundlePath)) {
            // The flag is set before creation starts, so a re-entrant call during startup only
            // queues its listener.
            hasStartLoadBundle = true;
            long startTime = TimestampUtil.monotonicMillis();
            // The listener is registered before createReactContextInBackground, so the creation
            // event cannot be missed.
            reactInstanceManager.addReactInstanceEventListener(reactContext -> onReactContextCreated(startTime, reactContext));
            reactInstanceManager.createReactContextInBackground();
            AppRecord commonAppRecord = ReactManagerService.get().getCommonAppRecord();
            BundleApplyNotifier.INSTANCE.notifyBundleApply(commonAppRecord.getName(), commonAppRecord.getVersion());
        } else {
            ReactLog.i(TAG, "loadMainBundle, mainBundle is not valid");
            // The current listener was already queued above, so it receives this failure along
            // with any earlier ones.
            notifyListenerFail("main bundle is not valid");
        }
    }

    /**
     * Callbacks for the main bundle, run on the main thread; each queued listener gets at most one
     * of them before the queue is cleared.
     */
    public interface MainBundleLoaderListener {
        @MainThread
        void onLoadSuccess(boolean fromFile);

        @MainThread
        void onFail(String msg);
    }

    /**
     * Only onRender has to be implemented; every other hook defaults to doing nothing.
     */
    public interface BundleLoaderListener {
        default void onFirstLoad() {
        }

        void onRender();

        default void onUIError() {
        }

        default void onBeginLoading() {
        }

        default void onEndLoading() {
        }
    }

}
