/*
 * Web-side "logout" bridge that takes no argument, returns no response, and logs the provider out.
 */
package com.dalveren.addon.authentication.bridge.web;

import android.app.Activity;
import android.content.Context;

import com.dalveren.addon.authentication.AuthenticationProvider;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class WebLogoutBridge extends BridgeModule<Void, Void> {

    public final AuthenticationProvider authProvider;

    @Override
    public String getModuleName() {
        return "logout";
    }

    public WebLogoutBridge(Context context, AuthenticationProvider authProvider) {
        super(context, Void.class, Void.class);

        this.authProvider = authProvider;
    }

    @Override
    public void onBridgeCalled(Void arg) {
        Context context = this.getContext();
        // Logout runs only when the bridge's context is an Activity; the Activity is not passed
        // on, so this check just gates the call, and any other context makes the call do nothing.
        Activity activity = (Activity) (context instanceof Activity ? context : null);
        if (activity != null) {
            authProvider.logout();
        }
    }
}
