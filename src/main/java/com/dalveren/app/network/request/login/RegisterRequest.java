package com.dalveren.app.network.request.login;

import com.dalveren.app.network.request.BaseRequest;

/**
 * A sign-up request; skipAutoLogin keeps the new account logged out.
 */
public class RegisterRequest extends BaseRequest {

    public boolean skipAutoLogin;

    public boolean skipAutoLogin() {
        return skipAutoLogin;
    }
}
