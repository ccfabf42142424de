/*
 * Contract for a React host that exposes its activity, an injector, a React tag and a string-keyed
 * store of module helpers, and that handles hardware back presses.
 */
package com.dalveren.app.react;

import android.app.Activity;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.dalveren.app.react.modules.base.ReactHelperAPI;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;

public interface IShopeeReactHost extends DefaultHardwareBackBtnHandler {
    Activity getContext();

    ReactHelperAPI getInjector();

    int getReactTag();

    ShopeeReactBaseModuleHelper getShopeeHelper(String key);

    void putShopeeHelper(String key, ShopeeReactBaseModuleHelper helper);
}
