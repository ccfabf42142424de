/*
 * Tracks foreground and background transitions to drive tracking sessions, tracker uploads and
 * device usage reports. Entering background sets inBackground and posts this listener on the main
 * looper with a 3000 ms delay. If the app returns first, the post is cancelled; otherwise run
 * records the background start time, cleans temporary files, flushes and uploads tracking data and
 * triggers the storage and RAM reports. On each foreground transition, startSession reads
 * lastActiveTime to decide whether to resume notifications and networking and whether to open a
 * new tracker session, then resets it to 0.
 */
package com.dalveren.app.application.lifecycle.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.network.NetworkManager;
import com.dalveren.app.services.INotification;
import com.dalveren.app.util.device.memory.RAMUsageMonitor;
import com.dalveren.app.util.device.memory.RAMUsageReporter;
import com.dalveren.app.util.device.storage.StorageUsageReporter;
import com.dalveren.shopeetracker.ShopeeTracker;

public class AppStateTrackingListener implements LifecycleDispatcher.LifecycleListener, Runnable {

    /**
     * Set by the two app-level callbacks; run and benchmarkDisk read it so delayed work that fires
     * after the app is back in front does nothing.
     */
    public boolean inBackground = true;
    /**
     * Holds three states for startSession: -1 means never active (first launch), 0 means a
     * foreground session is running, and a positive value is the time in seconds when the delayed
     * background run fired.
     */
    public int lastActiveTime = -1;
    /**
     * Main-looper handler that posts this listener as the delayed background task and cancels it
     * on return.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These three stay null unless the feature toggle checked in the constructor is on, so every
     * use below is null-checked.
     */
    @Nullable public StorageUsageReporter diskUsageCollector;
    @Nullable public RAMUsageMonitor memoryMonitor;
    @Nullable public RAMUsageReporter ramUsageReporter;
    /**
     * Read once in the constructor, so a later change in the setting store does not reach this
     * instance.
     */
    public final boolean firebasePerfEnabled;

    public AppStateTrackingListener() {
        boolean isEnable =
                ShopeeApplication.get()
                        .getComponent()
                        .featureToggleManager()
                        .isEnabled("8ded38204e58b3f8af8d1618dc23303fba0ea8ca5d526183d7f091b774fafc4c");
        if (isEnable) {
            diskUsageCollector = new StorageUsageReporter();

            memoryMonitor = new RAMUsageMonitor();
            ramUsageReporter = new RAMUsageReporter();
        }
        firebasePerfEnabled =
                ShopeeApplication.get()
                        .getComponent()
                        .settingConfigStore()
                        .isFirebasePerfAttrEnabled();
    }

    /**
     * Runs 15 s after a foreground transition on the background executor; the inBackground check
     * skips the benchmark if the app left the front within that window.
     */
    private void benchmarkDisk() {
        if (!inBackground) {
            ShopeeApplication.get().getComponent().diskBenchmarkUtil().runBenchmark();
        }
    }

    /**
     * Passes true from startSession and false from the background run; does nothing when the
     * tracker singleton is not initialized or is disabled.
     */
    public final void scheduleTrackerUpload(boolean resume) {
        if (ShopeeTracker.isInitialized() && ShopeeTracker.getInstance().isEnabled()) {
            ShopeeTracker.getInstance().schedule(resume);
        }
    }

    public final void startSession(ShopeeApplication context) {
        // With lastActiveTime at 0, because the background run never fired, both flags are false,
        // so there is no resume work and no new session.
        boolean firstTime = lastActiveTime == -1;
        boolean backgroundReturn = lastActiveTime > 0;

        if (backgroundReturn) {
            ARouter.getInstance().navigation(INotification.class).onAppResumed(context);
            NetworkManager.get().onForeground();

            context.getComponent().clearNotificationInteractor().executeAsync();
        }

        int currentTime = BBTimeHelper.currentTimeSeconds();
        // Example: a background run at 1000 s and a return at 2000 s give diff 1000, above 900, so
        // a new session starts; a return at 1800 gives 800 and the session continues.
        int diff = currentTime - lastActiveTime;

        // A new tracking session starts on first launch or after more than 15 minutes in background
        boolean renewSession = firstTime || (backgroundReturn && diff > 15 * 60);

        if (renewSession) {
            long userId = context.getComponent().loggedInUser().getUserId();
            context.getComponent().tracker().newSession(userId);
        }
        scheduleTrackerUpload(true);

        // Marks the session as running, so a later return that no background run preceded counts
        // as neither a first launch nor a return.
        lastActiveTime = 0;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        LifecycleDefaults.onActivityCreated(this, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LifecycleDefaults.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LifecycleDefaults.onActivityResumed(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifecycleDefaults.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleDefaults.onActivityStopped(this, activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleDefaults.onActivityDestroyed(this, activity);
    }

    @Override
    public void onAppInBackground(ShopeeApplication application, Activity activity) {
        inBackground = true;
        // A return within 3000 ms removes this post, so brief trips to the background do none of
        // the run work.
        mainHandler.postDelayed(this, 3000);
        if (memoryMonitor != null) {
            memoryMonitor.stop();
        }
    }

    @Override
    public void onAppInForeground(ShopeeApplication application, Activity activity) {
        inBackground = false;
        // Cancelling before startSession keeps lastActiveTime at 0 for a quick return, which skips
        // the resume and renew branches.
        mainHandler.removeCallbacks(this);
        startSession(application);
        if (memoryMonitor != null) {
            memoryMonitor.start();
        }

        if (firebasePerfEnabled) {
            org.androidannotations.api.BackgroundExecutor.execute(() -> benchmarkDisk(), 15000L);
        }
    }

    @Override
    public void run() {
        if (inBackground) {
            // Timing starts here, 3 s after leaving the front, so the 15-minute gap in
            // startSession is measured from this point.
            lastActiveTime = BBTimeHelper.currentTimeSeconds();
            /** clean up all the temporary files we have saved */
            ShopeeApplication.get().getComponent().cleanTemporaryFilesInteractor().execute();
            scheduleTrackerUpload(false);
            ShopeeApplication.get().getComponent().actionTracker().flush();
            // The upload notification goes to the background executor instead of running on the
            // main thread with the rest of run.
            org.androidannotations.api.BackgroundExecutor.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (ShopeeTracker.isInitialized()
                                    && ShopeeTracker.getInstance().isEnabled()) {
                                ShopeeTracker.getInstance().notifyToUpLoad();
                            }
                        }
                    });

            if (diskUsageCollector != null) {
                diskUsageCollector.scheduleReport();
            }
            if (ramUsageReporter != null) {
                ramUsageReporter.report();
            }

            if (firebasePerfEnabled) {
                org.androidannotations.api.BackgroundExecutor.execute(
                        () -> ShopeeApplication.get().getComponent().diskBenchmarkUtil().refreshStorageSnapshot());
            }
        }
    }
}
