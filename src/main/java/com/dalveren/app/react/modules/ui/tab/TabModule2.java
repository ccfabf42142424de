/*
 * React Native module registered under the name "GATab" that reuses the SDK tab module and only
 * swaps in the app's own helper. The three bridge methods override the base ones just to carry
 * @ReactMethod, passing the request id, JSON payload and promise straight to the superclass.
 */
package com.dalveren.app.react.modules.ui.tab;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.react.sdk.activity.IReactHost;

@ReactModule(name = "GATab")
public class TabModule2 extends com.dalveren.react.sdk.bridge.modules.ui.tab.TabModule {

    private static final String TAG = "TabModule2";

    public TabModule2(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public com.dalveren.react.sdk.bridge.modules.ui.tab.TabModuleHelper initHelper(IReactHost host) {
        return new TabModuleHelper2();
    }

    @Override
    @ReactMethod
    public void isShowingAnimation(int requestId, String data, Promise promise) {
        super.isShowingAnimation(requestId, data, promise);
    }

    @Override
    @ReactMethod
    public void switchTabIcon(int requestId, String data, Promise promise) {
        super.switchTabIcon(requestId, data, promise);
    }

    @Override
    @ReactMethod
    public void dimTabBar(int requestId, String data, Promise promise) {
        super.dimTabBar(requestId, data, promise);
    }

}
