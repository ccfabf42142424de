/*
 * Main-thread task at priority 3 whose run does not preload anything itself: it only registers a
 * ReactReadyListener, given this task, with ReactSDK. startPreload is the entry point that forks a
 * React runtime named merchant-food and loads its bundle, with FoodPerformanceTracker marking the
 * begin before forking, cold boot on first load and completion on render.
 */
package com.dalveren.app.application.task;

import com.dalveren.app.tracking.performance.FoodPerformanceTracker;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;

public class FoodBundlePreloadTask extends PriorityThreeTask {

    private void preloadFoodyBundle() {
        FoodPerformanceTracker.INSTANCE.markRnBundleBegin();
        // forkReactRuntime can return null; the result is logged either way, and on null no bundle
        // is loaded, so markRnBundleComplete never follows the begin mark for this attempt.
        ReactRuntime runtime = ReactSDK.INSTANCE.forkReactRuntime("merchant-food");
        LogUtil.infoFormatted("FoodyBundlePreloadHelper", "Foody ReactRuntime exists: %b", runtime != null);
        if (runtime != null) {
            runtime.loadBundle(new MultiBundleLoader.BundleLoaderListener() {
                @Override
                public void onBeginLoading() {
                    LogUtil.info("FoodyBundlePreloadHelper", "Begin load foody bundle");
                }

                @Override
                public void onEndLoading() {
                    LogUtil.info("FoodyBundlePreloadHelper", "End load foody bundle");
                }

                @Override
                public void onFirstLoad() {
                    LogUtil.info("FoodyBundlePreloadHelper", "First load foody bundle");
                    FoodPerformanceTracker.INSTANCE.setRNColdBoot(true);
                }

                @Override
                public void onRender() {
                    // Completion is marked on render rather than in onEndLoading, so the tracked
                    // span runs up to the first render.
                    FoodPerformanceTracker.INSTANCE.markRnBundleComplete();
                    LogUtil.info("FoodyBundlePreloadHelper", "Load foody bundle success");
                }

                @Override
                public void onUIError() {
                    // Errors are only logged here; no tracker call is made.
                    LogUtil.info("FoodyBundlePreloadHelper", "Load foody bundle error");
                }
            });
        }
    }

    public void registerInitListener() {
        ReactSDK.INSTANCE.addInitListener(new ReactReadyListener(this));
    }

    @Override
    public String name() {
        return "FoodBundlePreloadTask";
    }

    @Override
    public void run() throws Throwable {
        registerInitListener();
    }

    @Override
    public boolean isOnMainThread() {
        return true;
    }

    public void startPreload() {
        preloadFoodyBundle();
    }
}
