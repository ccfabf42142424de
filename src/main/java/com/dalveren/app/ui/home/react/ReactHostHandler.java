/*
 * Bridges a host activity's lifecycle into a React Native instance and acts as the registry that
 * native modules use to find their helpers. Lifecycle callbacks from the activity handler base
 * class are forwarded to the lazily obtained ReactInstanceManager. Pause and resume are gated by
 * the shared ActivityTracker, so only the currently resumed activity drives the React host. The
 * two helper maps are filled through the put methods and read back by key. On destroy, each helper
 * in both maps that implements HelperLifecycleListener is told to clean up before the React host
 * is destroyed. The public fields are dereferenced without checks in the callbacks, so they need
 * to be assigned before any callback runs.
 */
package com.dalveren.app.ui.home.react;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactHelperAPI;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.react.util.HelperLifecycleListener;
import com.dalveren.app.sdk.dagger2.SdkHost;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.home.handler.ActivityLifecycleHandler;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

import dagger.Lazy;

import java.util.Map;

public class ReactHostHandler extends ActivityLifecycleHandler implements IReactHost,
    IShopeeReactHost {

    /**
     * The activity this handler mirrors; it is compared by identity with the tracker's resumed
     * activity.
     */
    public Activity activity;
    public ReactTabView tabView;
    public SdkHost appComponent;
    /**
     * Dagger Lazy, so the manager is only obtained on the first get() call rather than when this
     * handler is built.
     */
    public Lazy<ReactInstanceManager> reactInstanceManager;
    /**
     * Keyed helper registries, read by getHelper and getShopeeHelper and written by the put
     * methods; putting an existing key replaces the earlier helper.
     */
    public Map<String, ReactBaseModuleHelper> helpers;
    public Map<String, ShopeeReactBaseModuleHelper> shopeeHelpers;
    public ActivityTracker activityTracker;

    @Override
    public void onActivityResult(Activity activity, int requestCode, final int resultCode,
        final Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        /**
         * Forward onActivityResult to the RN instance if it exists
         */
        if (reactInstanceManager.get() != null) {
            reactInstanceManager.get().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Helpers are notified first and the React host second; helpers that do not implement
        // HelperLifecycleListener get no callback.
        for (ShopeeReactBaseModuleHelper helper : shopeeHelpers.values()) {
            if (helper instanceof HelperLifecycleListener) {
                ((HelperLifecycleListener) helper).onDestroy();
            }
        }
        for (ReactBaseModuleHelper helper : helpers.values()) {
            if (helper instanceof HelperLifecycleListener) {
                ((HelperLifecycleListener) helper).onDestroy();
            }
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.get().onHostDestroy(activity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause is forwarded only while this activity is still the tracker's resumed one; the
        // tracker is updated afterwards, so this check sees the state from before this pause.
        if (reactInstanceManager.get() != null && activityTracker.getResumedActivity() == activity) {
            reactInstanceManager.get().onHostPause(activity);
        }
        activityTracker.markPaused(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marking comes before the check below, so normally this activity becomes the resumed one
        // and the React host resumes with this handler as its default back-press handler.
        activityTracker.markResumed(activity);
        // Only resume the RN host when this activity is the one currently resumed
        if (reactInstanceManager != null
            && activityTracker.getResumedActivity() == activity
            ) {
            reactInstanceManager.get().onHostResume(activity, this);
        }
    }

    public SdkHost getAppComponent() {
        return appComponent;
    }


    @Override
    public Activity getContext() {
        return activity != null ? activity : null;
    }

    @Override
    public ReactBaseModuleHelper getHelper(String key) {
        return helpers.get(key);
    }

    @Override
    public ReactHelperAPI getInjector() {
        return appComponent;
    }

    @Override
    public int getReactTag() {
        // With no tab view attached, 0 is returned.
        return tabView != null ? tabView.getReactTag() : 0;
    }

    @Override
    public ShopeeReactBaseModuleHelper getShopeeHelper(String key) {
        return shopeeHelpers.get(key);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Default back handling is passed to the activity only when it implements the same host
        // interface; otherwise the call does nothing.
        if (activity instanceof IShopeeReactHost) {
            ((IShopeeReactHost) activity).invokeDefaultOnBackPressed();
        }
    }

    @Override
    public void putHelper(String key, ReactBaseModuleHelper helper) {
        helpers.put(key, helper);
    }

    @Override
    public void putShopeeHelper(String key, ShopeeReactBaseModuleHelper helper) {
        shopeeHelpers.put(key, helper);
    }

}
