/*
 * Preloads the bundle named merchant-food through ReactSDK, at most once per process.
 * preloadBundle registers a PreloadInitListener with the SDK, and that listener's onReady callback
 * reaches onSdkReady. onSdkReady forks a runtime for the bundle and starts loading it. A static
 * flag stops repeated preloadBundle calls from adding more listeners. Load progress is logged and
 * reported to FoodPerformanceTracker as begin, cold-boot and completion marks.
 */
package com.dalveren.app.ui.home.helper;

import com.dalveren.app.tracking.performance.FoodPerformanceTracker;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;

public enum FoodyBundlePreloadHelper {
    INSTANCE;

    private static final String FOODY_BUNDLE_NAME = "merchant-food";
    private static final String TAG = "FoodyBundlePreloadHelper";

    /**
     * Static, so it lives for the whole process. Once it is true, preloadBundle returns without
     * adding another init listener.
     */
    private static boolean preloadRequested = false;

    private FoodyBundlePreloadHelper() {
    }

    public void preloadBundle() {
        LogUtil.infoFormatted(TAG, "preload bundle: %b", preloadRequested);
        if (preloadRequested) return;
        ReactSDK.INSTANCE.addInitListener(new PreloadInitListener(this));
        preloadRequested = true;
    }

    public void onSdkReady() {
        loadFoodyBundle();
    }

    private void loadFoodyBundle() {
        FoodPerformanceTracker.instance.markRnBundleBegin();
        // A null runtime means nothing is loaded and none of the callbacks below fire. Only the
        // log line records this case.
        ReactRuntime reactRuntime = ReactSDK.INSTANCE.forkReactRuntime(FOODY_BUNDLE_NAME);
        LogUtil.infoFormatted(TAG, "Foody ReactRuntime exists: %b", reactRuntime != null);
        if (reactRuntime != null) {
            reactRuntime.loadBundle(new MultiBundleLoader.BundleLoaderListener() {
                @Override
                public void onBeginLoading() {
                    LogUtil.info(TAG, "Begin load foody bundle");
                }

                @Override
                public void onEndLoading() {
                    LogUtil.info(TAG, "End load foody bundle");
                }

                @Override
                public void onFirstLoad() {
                    LogUtil.info(TAG, "First load foody bundle");
                    // The tracker's cold-boot flag is set only when the bundle reports its first
                    // load.
                    FoodPerformanceTracker.instance.setRNColdBoot(true);
                }

                @Override
                public void onRender() {
                    // Rendering, not onEndLoading, is what closes the tracker timing that
                    // markRnBundleBegin opened.
                    FoodPerformanceTracker.instance.markRnBundleComplete();
                    LogUtil.info(TAG, "Load foody bundle success");
                }

                @Override
                public void onUIError() {
                    LogUtil.info(TAG, "Load foody bundle error");
                }
            });
        }
    }
}
