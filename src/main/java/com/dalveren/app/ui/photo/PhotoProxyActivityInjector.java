package com.dalveren.app.ui.photo;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;

/**
 * Sets PhotoProxyActivity's own injected fields.
 */
public final class PhotoProxyActivityInjector {

    private PhotoProxyActivityInjector() {
    }

    public static void injectLifeCycleManager(PhotoProxyActivity instance, LifecycleDispatcher lifeCycleManager) {
        instance.lifeCycleManager = lifeCycleManager;
    }

    public static void injectUser(PhotoProxyActivity instance, UserInfo user) {
        instance.user = user;
    }
}
