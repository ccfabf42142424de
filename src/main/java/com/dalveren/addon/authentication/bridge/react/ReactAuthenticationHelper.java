/*
 * Gives React modules a helper that holds one provider and passes logout and login through to it
 * unchanged.
 */
package com.dalveren.addon.authentication.bridge.react;

import android.app.Activity;

import com.dalveren.addon.authentication.AuthenticationProvider;
import com.dalveren.addon.authentication.proto.LoginRequest;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

/**
 * Forwards React calls straight to the provider, and login state is not
 * checked here.
 */
public final class ReactAuthenticationHelper extends ReactBaseModuleHelper {

    public final AuthenticationProvider provider;

    public ReactAuthenticationHelper(AuthenticationProvider provider) {
        this.provider = provider;
    }

    public final void logout() {
        this.provider.logout();
    }

    /**
     * The caller must supply the Activity; nothing is checked here, so a null activity or request
     * reaches the provider as is.
     */
    public final void login(Activity activity, LoginRequest request) {
        this.provider.login(activity, request);
    }
}
