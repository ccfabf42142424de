/*
 * Contract the auth bridges call: a login-state query, logout, and an Activity-hosted login driven
 * by a request.
 */
package com.dalveren.addon.authentication;

import android.app.Activity;

import com.dalveren.addon.authentication.proto.LoginRequest;

public interface AuthenticationProvider {

    boolean isLoggedIn();

    void logout();

    void login(Activity hostActivity, LoginRequest request);
}
