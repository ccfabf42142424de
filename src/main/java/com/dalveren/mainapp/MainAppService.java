/*
 * Registers IMainApp at ARouter path /mainapp/impl; init does nothing, and the app name depends
 * only on MainAppConfig's flag.
 */
package com.dalveren.mainapp;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.core.services.IMainApp;

@Route(path = "/mainapp/impl")
public class MainAppService implements IMainApp {
    @Override
    public void init(Context payload) {
    }

    @Override
    public String getAppName() {
        // With isEnabled TRUE this returns the fixed ID string; otherwise empty.
        return MainAppConfig.isEnabled ? "YOUR_APP_ID" : "";
    }
}
