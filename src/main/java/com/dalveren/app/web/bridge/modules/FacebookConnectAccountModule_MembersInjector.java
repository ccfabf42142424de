package com.dalveren.app.web.bridge.modules;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.util.EventBusWrapper;

/**
 * Sets the own injected fields of FacebookConnectAccountModule (the WebBridgeModule fields go
 * through WebBridgeModule_MembersInjector).
 */
public final class FacebookConnectAccountModule_MembersInjector {

    private FacebookConnectAccountModule_MembersInjector() {
    }

    public static void injectMLifeCycleManager(FacebookConnectAccountModule instance, LifecycleDispatcher lifeCycleManager) {
        instance.mLifeCycleManager = lifeCycleManager;
    }

    public static void injectMDataEventBus(FacebookConnectAccountModule instance, EventBusWrapper dataEventBus) {
        instance.mDataEventBus = dataEventBus;
    }
}
