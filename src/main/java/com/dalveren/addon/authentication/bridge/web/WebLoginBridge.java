/*
 * Web-side "login" bridge: it answers at once if a session already exists, and otherwise starts
 * the provider's login from the page's request when it runs inside an Activity.
 */
package com.dalveren.addon.authentication.bridge.web;

import android.app.Activity;
import android.content.Context;

import com.dalveren.addon.authentication.AuthenticationProvider;
import com.dalveren.addon.authentication.proto.LoginRequest;
import com.dalveren.addon.common.StatusHolder;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class WebLoginBridge extends BridgeModule<LoginRequest, StatusHolder> {

    public final AuthenticationProvider authProvider;
    @Override
    public String getModuleName() {
        return "login";
    }

    public WebLoginBridge(Context context, AuthenticationProvider authProvider) {
        super(context, LoginRequest.class, StatusHolder.class);

        this.authProvider = authProvider;
    }

    @Override
    public void onBridgeCalled(LoginRequest arg) {
        // Only this early exit sends a response from this method; the login path below returns
        // without one.
        if (authProvider.isLoggedIn()) {
            // status 1: already logged in
            this.sendResponse(new StatusHolder(1));
            return;
        }


        Context context = this.getContext();
        // A non-Activity context becomes null instead of raising a ClassCastException, and the
        // null check below then skips login.
        Activity activity = (Activity) (context instanceof Activity ? context : null);

        if (activity != null && arg != null) {
            authProvider.login(activity, arg);
        }
    }
}
