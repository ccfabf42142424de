/*
 * Turns navigation calls from the React bridge into calls on the Navigator passed to the
 * constructor, which all methods share. JSON payloads are parsed with GsonUtil into protocol
 * objects, and a push or pop option is built from them. The activity, a NavigationPath, the props
 * and that option are then passed to the Navigator. Module pushes build the route
 * "/rn/{moduleName}", while navigateAppRL and pushAppRL use the given route as it stands; activity
 * results go to the same navigator.
 */
package com.dalveren.react.sdk.bridge.modules.ui.navigate;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.Navigator;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.PopData;
import com.dalveren.react.sdk.bridge.protocol.PushData;
import com.dalveren.react.sdk.bridge.protocol.PushExtra;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.util.GsonUtil;

public class NavigateHelper extends ReactBaseModuleHelper {

    private static final String TAG = "NavigateHelper";

    private Navigator mNavigator;

    public NavigateHelper(Navigator navigator) {
        this.mNavigator = navigator;
    }

    /**
     * Only logs the call; no navigation takes place.
     */
    public void jump(Activity activity, @NonNull String appRL) {
        ReactLog.i(TAG, "jump: no implement, data=" + appRL);
    }

    public void navigateAppRL(Activity activity, @NonNull String appRL, @NonNull String data) {
        ReactLog.i(TAG, "navigateAppRL: appRL=%s, pushExtra=%s", appRL, data);

        // This default is kept whenever the data does not yield a PushExtra, that is, when
        // fromJson returns null.
        PushOption option = PushOption.createDefault();

        // The same string is parsed twice, so the whole payload, including any enter-type and
        // pop-count fields, reaches the target page as props.
        JsonObject props = GsonUtil.parse(data);
        PushExtra extra = GsonUtil.fromJson(data, PushExtra.class);
        if (extra != null) {
            option = PushOption.create(extra.getEnterType(), extra.getPopCount());
        }

        mNavigator.push(activity, NavigationPath.fromRoute(appRL), props, option);
    }

    public void onActivityResult(Activity activity,
                                 int requestCode,
                                 int resultCode,
                                 Intent data) {
        ReactLog.i(TAG, "onActivityResult: requestCode=%d, resultCode=%d", requestCode, resultCode);
        mNavigator.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void pop(Activity activity, @Nullable String data) {
        ReactLog.i(TAG, "pop: data=" + data);

        // When fromJson returns null, for a null or unparsable string, PopData.EMPTY stands in so
        // the count and data getters can still be called.
        PopData popData = GsonUtil.fromJson(data, PopData.class);
        if (popData == null) {
            popData = PopData.EMPTY;
        }

        PopOption option = PopOption.ofPopCount(popData.getCount());

        mNavigator.pop(activity, popData.getDataAsJson(), option);
    }

    public void push(Activity activity,
                     String rrn,
                     String moduleName,
                     int enterType,
                     String data) {
        ReactLog.i(TAG, "push: bundleName=%s, moduleName=%s, data=%s", rrn, moduleName, data);

        // Falling back to EMPTY gives a pop count of 0 and a props string of "{}", so props parse
        // to an empty object.
        PushData pushData = GsonUtil.fromJson(data, PushData.class);
        if (pushData == null) {
            pushData = PushData.EMPTY;
        }

        JsonObject props = GsonUtil.parse(pushData.getPropsString());
        // Enter type comes from the argument and pop count from the payload; for example,
        // enterType 1 and no popCount field gives create(1, 0).
        PushOption option = PushOption.create(enterType, pushData.getPopCount());

        // 完整的路由：/rn/{moduleName}
        NavigationPath path = NavigationPath.fromRoute("/rn/" + moduleName);
        mNavigator.push(activity, path, props, option);
    }

    @Deprecated
    public void pushAppRL(@NonNull Activity activity,
                          @NonNull String appRL,
                          @NonNull String data) {
        // Same behaviour as navigateAppRL, to which it delegates.
        navigateAppRL(activity, appRL, data);
    }

}
