package com.dalveren.react.sdk.bridge.modules.ui.tab;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.DimActionBarRequest;
import com.dalveren.react.sdk.bridge.protocol.SwitchTabIconRequest;
import com.dalveren.react.sdk.util.GsonUtil;

/**
 * "GATab": calls from pages shown inside the tab screen. The tab screen is the current activity,
 * which need not host a page itself, so one helper serves the module. dimTabBar passes the
 * caller's page id on, for the screen to accept or refuse.
 */
public abstract class TabModule extends ReactBaseModule<TabModuleHelper> {
    public static final String NAME = "GATab";
    private TabModuleHelper helper;

    public TabModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    private TabModuleHelper helper() {
        if (helper == null) {
            helper = initHelper(getReactHost());
        }
        return helper;
    }

    public void isShowingAnimation(int requestId, String data, Promise promise) {
        UiThreadUtil.runOnUiThread(() ->
                helper().getTabShowingAnimation(getCurrentActivity(), new PromiseResolver<>(promise)));
    }

    public void switchTabIcon(int requestId, String data, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            SwitchTabIconRequest request = GsonUtil.fromJson(data, SwitchTabIconRequest.class);
            if (request == null) {
                new PromiseResolver<DataResponse<Object>>(promise).resolve(DataResponse.error("Parameters are invalid"));
                return;
            }
            helper().switchTabIcon(getCurrentActivity(), request, new PromiseResolver<>(promise));
        });
    }

    public void dimTabBar(int requestId, String data, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            DimActionBarRequest request = GsonUtil.fromJson(data, DimActionBarRequest.class);
            if (request != null) {
                helper().dimTabBar(getCurrentActivity(), requestId, request, new PromiseResolver<>(promise));
            }
        });
    }
}
