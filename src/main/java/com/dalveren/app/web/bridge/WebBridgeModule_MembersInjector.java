package com.dalveren.app.web.bridge;

import android.app.Activity;

import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.sharing.Sharing;

/**
 * Sets the injected fields of WebBridgeModule.
 */
public final class WebBridgeModule_MembersInjector {

    private WebBridgeModule_MembersInjector() {
    }

    public static void injectMActivity(WebBridgeModule instance, Activity activity) {
        instance.mActivity = activity;
    }

    public static void injectMUIEventBus(WebBridgeModule instance, UiEventBusHelper uiEventBus) {
        instance.mUIEventBus = uiEventBus;
    }

    public static void injectSharing(WebBridgeModule instance, Sharing sharing) {
        instance.sharing = sharing;
    }
}
