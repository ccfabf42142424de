package com.dalveren.app.network.request.login;

import com.dalveren.app.network.request.BaseRequest;

/**
 * A login verification request; loginMethod is the way the user logs in.
 */
public class VerifyLoginRequest extends BaseRequest {

    public int loginMethod;

    public int getLoginMethod() {
        return loginMethod;
    }
}
