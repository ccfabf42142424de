package com.dalveren.app.web.bridge.modules;

import com.dalveren.app.network.http.api.UserAccessTokenApi;

import dagger.Lazy;

/**
 * Sets the own injected field of RequestAuthCodeFromCoreAuthModule (the WebBridgeModule fields go
 * through WebBridgeModule_MembersInjector).
 */
public final class RequestAuthCodeFromCoreAuthModule_MembersInjector {

    private RequestAuthCodeFromCoreAuthModule_MembersInjector() {
    }

    public static void injectUserAPI(RequestAuthCodeFromCoreAuthModule instance, Lazy<UserAccessTokenApi> userAPI) {
        instance.userAPI = userAPI;
    }
}
