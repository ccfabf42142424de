package com.dalveren.app.react.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.JsonObject;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.flow.ReactUtil;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.log.LogUtil;
import com.dalveren.sdk.util.JsonHelper;

/**
 * Single shared instance that holds recreate state for one page at a time. clearState resets every
 * field at onCreate and onPause, so nothing carries over from one page to the next.
 */
public enum ActivityRecreateHandler {
    INSTANCE;

    public static final String REACT_TAG_KEY = "reactTag";
    private static final String TAG = "ActivityRecreateHandler";

    public static final String BRIDGE_KEY = "bridge";
    public static final String DATA_KEY = "data";
    public static final String REAPPEAR_EVENT = "viewRecreateResult";

    private boolean isActivityRecreated = false;
    private boolean isNavigator = false;
    private boolean isOnBoardingPage = false;
    private String bridgeName;
    private String data;

    /**
     * Resets all five fields together. isOnBoardingPage must be reset too, or a later page would
     * still pass the check in onResume.
     */
    private void clearState() {
        isActivityRecreated = false;
        isNavigator = false;
        bridgeName = null;
        data = null;
        isOnBoardingPage = false;
    }

    /**
     * Obtain react view tag
     *
     * @param activity  react activity
     * @return          react view tag
     */
    private int getReactTag(@NonNull Activity activity) {

        IShopeeReactHost reactHost = ReactUtil.getShopeeReactHost(activity);
        int reactTag = 0;
        // If no react host is found, tag 0 is sent in the event.
        if (activity != null && reactHost != null) {
            reactTag = reactHost.getReactTag();
        }
        return reactTag;
    }

    /**
     * Open splash page
     *
     * @param activity activity used to start the splash page
     */
    private void goToSplashActivity(@NonNull Activity activity) {
        Intent splash = ARouter.getInstance().navigation(ISplashActivity.class).getSplashIntent(activity);
        // CLEAR_TOP: if the splash activity is already in the task, the activities above it are
        // finished.
        splash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(splash);
    }

    /**
     * Check if current page is onboarding page
     * @param url react native url
     * @return true if on boarding page, otherwise false
     */
    private boolean isOnBoardingPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // This is a substring match, so any url containing this path counts, including ones with
        // query strings.
        return url.contains("partner/ONBOARDING");
    }


    /**
     * Send events to react native when page recreated
     *
     * @param activity     activity
     * @param reactContext react context
     * @param bridgeName   bridge name
     * @param data         event data
     */
    private void sendEvent(@NonNull Activity activity, @NonNull ReactContext reactContext, @NonNull String bridgeName,
            @NonNull String data) {
        JsonObject json = new JsonObject();
        json.addProperty(REACT_TAG_KEY, getReactTag(activity));
        json.addProperty(BRIDGE_KEY, bridgeName);
        json.addProperty(DATA_KEY, data);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(REAPPEAR_EVENT, json.toString());
        LogUtil.infoFormatted(TAG, "sendEvent:%s", json.toString());
    }

    /**
     * Store the bridge name and the serialized promise data
     *
     * @param bridgeName   bridge name
     * @param obj          object
     */
    public void emitPromiseData(String bridgeName, Object obj) {
        try {
            // bridgeName is set before serializing. If toJson throws, bridgeName is updated and
            // data keeps its previous value.
            this.bridgeName = bridgeName;
            data = JsonHelper.gson.toJson(obj);
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
        }
    }


    /**
     * when activity was recreated
     *
     * @return true or false
     */
    public boolean isActivityRecreated() {
        return isActivityRecreated;
    }

    /**
     * Callback when jump native process is completed
     *
     * @param requestCode request code
     */
    public void onActivityResult(int requestCode) {
        // Result codes are ignored unless the page was restored from saved state.
        if (!isActivityRecreated) {
            return;
        }

        // Request code 1021 sets isNavigator. This stops onResume from sending the event or
        // redirecting.
        if (requestCode == 1021) {
            isNavigator = true;
        }

    }

    /**
     * Callback at page initialization
     *
     * @param savedInstanceState bundle
     * @param url                page url
     */
    public void onCreate(Bundle savedInstanceState, String url) {
        clearState();
        isOnBoardingPage = isOnBoardingPage(url);
        // A first launch passes a null bundle. Only a restore by the system passes a non-null one.
        isActivityRecreated = savedInstanceState != null;
    }

    /**
     * callback when page was paused
     */
    public void onPause() {
        // This also clears isOnBoardingPage, so any resume after a pause returns early. Only the
        // first resume after onCreate can send an event or redirect.
        clearState();
    }

    /**
     * callback when page was resumed
     */
    public void onResume(Activity activity, ReactContext context) {
        if (activity == null || context == null) {
            LogUtil.error(TAG, "activity or reactContext is null");
            return;
        }
        if (!isOnBoardingPage) {
            return;
        }
        // Stored promise data is replayed to JS. Without both a bridge name and data, the user is
        // sent back to the splash page.
        if (isActivityRecreated && !isNavigator) {
            if (!TextUtils.isEmpty(bridgeName) && !TextUtils.isEmpty(data)) {
                sendEvent(activity, context, bridgeName, data);
            } else {
                goToSplashActivity(activity);
            }
        }
    }
}
