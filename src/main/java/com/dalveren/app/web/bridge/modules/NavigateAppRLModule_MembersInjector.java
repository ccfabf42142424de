package com.dalveren.app.web.bridge.modules;

import com.dalveren.app.util.AppCoordinator;

/**
 * Sets the own injected field of NavigateAppRLModule (the WebBridgeModule fields go through
 * WebBridgeModule_MembersInjector).
 */
public final class NavigateAppRLModule_MembersInjector {

    private NavigateAppRLModule_MembersInjector() {
    }

    public static void injectMAppPathHelper(NavigateAppRLModule instance, AppCoordinator appPathHelper) {
        instance.mAppPathHelper = appPathHelper;
    }
}
