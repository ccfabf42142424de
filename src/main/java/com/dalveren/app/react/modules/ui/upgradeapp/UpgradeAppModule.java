/*
 * React Native module "UpgradeAppModule" exposing one bridge method that checks for an upgrade red
 * dot through a helper built per host by initHelper.
 */
package com.dalveren.app.react.modules.ui.upgradeapp;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseLifecycleModule;

@ReactModule(name = UpgradeAppModule.NAME)
public class UpgradeAppModule extends ReactBaseLifecycleModule<ReactUpgradeAppHelper> {
    public static final String NAME = "UpgradeAppModule";

    public UpgradeAppModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * requestId and data are ignored; only the promise is used.
     */
    @ReactMethod
    public void queryUpdateRedDot(int requestId, String data, Promise promise) {
        // getHelper() may return null; the promise is then rejected with code NO_HELPER so the
        // caller is not left waiting.
        if (getHelper() != null) {
            getHelper().queryUpdateRedDot(promise);
        } else {
            promise.reject("NO_HELPER", "No helper is attached");
        }
    }

    @Override
    public ReactUpgradeAppHelper initHelper(IShopeeReactHost host) {
        return new ReactUpgradeAppHelper(host);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
