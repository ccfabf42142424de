/*
 * Exposes AuthenticationModule in the addon package as a final class. The handler passes straight
 * to the module's constructor.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.authentication.AuthenticationHandler;
import com.dalveren.sz.livechat.addon.authentication.AuthenticationModule;

public final class AuthenticationAddon extends AuthenticationModule {
    public AuthenticationAddon(AuthenticationHandler authenticator) {
        super(authenticator);
    }
}
