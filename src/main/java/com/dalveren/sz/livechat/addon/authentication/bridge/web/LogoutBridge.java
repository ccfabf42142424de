/*
 * Handles the web logout call by delegating to the handler. No payload travels either way, which
 * Void marks.
 */
package com.dalveren.sz.livechat.addon.authentication.bridge.web;

import android.app.Activity;
import android.content.Context;

import com.dalveren.sz.livechat.addon.authentication.AuthenticationHandler;
import com.dalveren.sz.livechat.addon.common.CommonBridge;

public final class LogoutBridge extends CommonBridge<Void, Void> {

    public final AuthenticationHandler authenticator;

    public LogoutBridge(Context context, AuthenticationHandler authenticator) {
        super(context, Void.class, Void.class);
        this.authenticator = authenticator;
    }

    @Override
    public void onBridgeCalled(Void request) {
        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // Logout runs only when the bridge's context is an Activity, even though the Activity is
        // not passed to logout. No response is sent on either path.
        if (activity != null) authenticator.logout();
    }

    @Override
    public String getModuleName() {
        return "logout";
    }
}
