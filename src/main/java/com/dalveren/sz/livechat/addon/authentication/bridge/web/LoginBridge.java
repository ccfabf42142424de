/*
 * Handles the web login call. If the handler reports a logged-in state, it replies at once.
 * Otherwise it gives the request to the handler's login, which needs an Activity.
 */
package com.dalveren.sz.livechat.addon.authentication.bridge.web;

import android.app.Activity;
import android.content.Context;

import com.dalveren.sz.livechat.addon.authentication.AuthenticationHandler;
import com.dalveren.sz.livechat.addon.authentication.proto.LoginRequest;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.common.proto.StatusResponse;

public final class LoginBridge extends CommonBridge<LoginRequest, StatusResponse> {

    public final AuthenticationHandler authenticator;

    public LoginBridge(Context context, AuthenticationHandler authenticator) {
        super(context, LoginRequest.class, StatusResponse.class);
        this.authenticator = authenticator;
    }

    @Override
    public void onBridgeCalled(LoginRequest request) {
        if (authenticator.isLoggedIn()) {
            // The logged-in path is the only one in this method that sends a response. The status
            // value is passed as is.
            sendResponse(new StatusResponse(1));
        } else {
            Context context = getContext();
            // Login requires an Activity, so a bridge built with any other Context kind leaves
            // activity null.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // If either the Activity or the request is missing, nothing happens and no response is
            // sent from here.
            if (activity != null && request != null) authenticator.login(activity, request);
        }
    }

    @Override
    public String getModuleName() {
        return "login";
    }
}
