/*
 * Switches the network manager between foreground and background modes as the app changes state.
 * Entering background posts this listener on the main looper after nextDelay(); returning to the
 * front cancels that post and calls onForeground on the ThreadExecutor. If the delay runs out
 * while the app is still in background, run calls onBackground(false) on the executor.
 * requestLongDelay arms a one-shot switch to LONG_DELAY_MS for the next background transition
 * only.
 */
package com.dalveren.app.application.lifecycle.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixtefen.android.appkit.thread.ThreadExecutor;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.network.NetworkManager;

public class NetworkSyncListener implements LifecycleDispatcher.LifecycleListener, Runnable {

    /**
     * Public mutable statics, so a change applies to every instance.
     */
    public static int BACKGROUND_DELAY_MS = 3000;
    public static int LONG_DELAY_MS = 60000;

    public boolean inBackground = true;
    public boolean useLongDelay = false;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Consumes the one-shot flag: after requestLongDelay, the first call returns 60000 and clears
     * it, and later calls return 3000 until it is requested again.
     */
    public final int nextDelay() {
        int delay = BACKGROUND_DELAY_MS;
        if (useLongDelay) {
            delay = LONG_DELAY_MS;
            useLongDelay = false;
        }
        return delay;
    }

    public final void syncNetwork() {
        ThreadExecutor.getInstance().post(() -> NetworkManager.get().onForeground());
    }

    public final void refreshNetwork() {
        ThreadExecutor.getInstance().post(() -> NetworkManager.get().onBackground(false));
    }

    /**
     * Makes the next background delay LONG_DELAY_MS instead of BACKGROUND_DELAY_MS.
     */
    public void requestLongDelay() {
        useLongDelay = true;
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
        // The delay is fixed at the moment of backgrounding, so requestLongDelay must be called
        // before the app leaves the front to take effect.
        mainHandler.postDelayed(this, nextDelay());
    }

    @Override
    public void onAppInForeground(ShopeeApplication application, Activity activity) {
        inBackground = false;
        // A return within the delay never reaches onBackground because the pending run is removed
        // here.
        mainHandler.removeCallbacks(this);
        syncNetwork();
    }

    @Override
    public void run() {
        // Skips the switch if the app has come back to the front before the post fired.
        if (inBackground) {
            refreshNetwork();
        }
    }
}
