/*
 * Contract the login and logout bridges call: they check login state, start a login from an
 * Activity, or log out.
 */
package com.dalveren.sz.livechat.addon.authentication;

import android.app.Activity;

import com.dalveren.sz.livechat.addon.authentication.proto.LoginRequest;

public interface AuthenticationHandler {

    boolean isLoggedIn();

    void login(Activity activity, LoginRequest request);

    void logout();
}
