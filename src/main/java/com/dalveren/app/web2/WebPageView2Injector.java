package com.dalveren.app.web2;

import android.app.Activity;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.util.ViewLifecycleObserver;

/**
 * Sets the injected members of a WebPageView2.
 */
public final class WebPageView2Injector {

    private WebPageView2Injector() {
    }

    public static void injectActivity(WebPageView2 view, Activity activity) {
        view.activity = activity;
    }

    public static void injectHelper(WebPageView2 view, WebPageView2Helper helper) {
        view.helper = helper;
    }

    public static void injectLifecycleObserver(WebPageView2 view, ViewLifecycleObserver observer) {
        view.lifecycleObserver = observer;
    }

    public static void injectUserInfo(WebPageView2 view, UserInfo userInfo) {
        view.userInfo = userInfo;
    }
}
