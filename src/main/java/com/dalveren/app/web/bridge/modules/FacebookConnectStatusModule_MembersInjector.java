package com.dalveren.app.web.bridge.modules;

import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.http.api.FacebookGraphApi;

/**
 * Sets the own injected fields of FacebookConnectStatusModule (the WebBridgeModule fields go
 * through WebBridgeModule_MembersInjector).
 */
public final class FacebookConnectStatusModule_MembersInjector {

    private FacebookConnectStatusModule_MembersInjector() {
    }

    public static void injectLoginManager(FacebookConnectStatusModule instance, LoginSession loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectMFacebookGraphAPI(FacebookConnectStatusModule instance, FacebookGraphApi facebookGraphApi) {
        instance.mFacebookGraphAPI = facebookGraphApi;
    }
}
