package com.dalveren.sdk.modules.ui.navigator;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.dalveren.sdk.modules.ui.navigator.options.JumpOption;
import com.dalveren.sdk.modules.ui.navigator.options.PopOption;

/**
 * The SDK's navigator: hands every call to the navigator module the host app sets.
 */
public class NavigatorImpl implements Navigator {
    public Navigator navigatorModule;

    public void setNavigatorModule(Navigator navigatorModule) {
        this.navigatorModule = navigatorModule;
    }

    @Override
    public void push(Activity currentActivity, NavigationPath path, JsonObject params) {
        navigatorModule.push(currentActivity, path, params);
    }

    @Override
    public void jump(Activity currentActivity, NavigationPath path, JsonObject params, JumpOption options) {
        navigatorModule.jump(currentActivity, path, params, options);
    }

    @Override
    public void pop(Activity currentActivity, JsonObject params, PopOption options) {
        navigatorModule.pop(currentActivity, params, options);
    }

    @Override
    public void replace(Activity currentActivity, NavigationPath path, JsonObject params) {
        navigatorModule.replace(currentActivity, path, params);
    }

    @Override
    public void onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        navigatorModule.onActivityResult(currentActivity, requestCode, resultCode, data);
    }
}
