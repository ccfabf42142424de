package com.dalveren.react.sdk.bridge.modules.ui.tab;

import android.app.Activity;

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.DimActionBarRequest;
import com.dalveren.react.sdk.bridge.protocol.ShowAnimationInTabResponse;
import com.dalveren.react.sdk.bridge.protocol.SimpleResponse;
import com.dalveren.react.sdk.bridge.protocol.SwitchTabIconRequest;

/**
 * The tab screen's answers to the tab calls; the app gives them.
 */
public abstract class TabModuleHelper extends ReactBaseModuleHelper {

    public abstract void getTabShowingAnimation(
            Activity activity, PromiseResolver<DataResponse<ShowAnimationInTabResponse>> resolver);

    public abstract void switchTabIcon(
            Activity activity, SwitchTabIconRequest request, PromiseResolver<DataResponse> resolver);

    public abstract void dimTabBar(
            Activity activity, int page, DimActionBarRequest data, PromiseResolver<SimpleResponse> resolver);
}
