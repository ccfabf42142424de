/*
 * Holds an AuthenticationHandler and builds a BridgeProvider that exposes the login and logout
 * bridges for a host Context. The provider builds its list inside getBridges. Each call therefore
 * creates a new LoginBridge and a new LogoutBridge, both sharing the one handler read through
 * getAuthenticator. A null context gives an empty list instead.
 */
package com.dalveren.sz.livechat.addon.authentication;

import android.content.Context;

import com.dalveren.sz.livechat.addon.authentication.bridge.web.LoginBridge;
import com.dalveren.sz.livechat.addon.authentication.bridge.web.LogoutBridge;
import com.dalveren.sz.livechat.addon.common.BridgeProvider;
import com.dalveren.sz.livechat.addon.common.CommonBridge;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AuthenticationModule {

    public final AuthenticationHandler authenticator;

    public AuthenticationModule(AuthenticationHandler authenticator) {
        this.authenticator = authenticator;
    }

    public final AuthenticationHandler getAuthenticator() {
        return authenticator;
    }

    public BridgeProvider createBridgeProvider(Context hostContext) {
        return new BridgeProvider() {

            @Override
            public List<CommonBridge<?, ?>> getBridges() {
                // No bridge can be built without a context, so nothing is offered. The empty list
                // comes from the Kotlin standard library and cannot be modified.
                if (hostContext == null) {
                    return CollectionsKt.emptyList();
                } else {
                    // Unlike the null branch, this list is a mutable ArrayList holding both
                    // bridges, with login first.
                    List<CommonBridge<?, ?>> bridges = new ArrayList<>();
                    bridges.add(new LoginBridge(hostContext, getAuthenticator()));
                    bridges.add(new LogoutBridge(hostContext, getAuthenticator()));
                    return bridges;
                }
            }
        };
    }
}
