package com.dalveren.addon.authentication;

import android.app.Activity;

import com.dalveren.addon.authentication.proto.LoginRequest2;

/**
 * Login state and actions shared by the React and web bridges.
 */
public interface AuthenticationProvider {

    boolean isLoggedIn();

    void logout2();

    void login(Activity hostActivity, LoginRequest2 request);
}
