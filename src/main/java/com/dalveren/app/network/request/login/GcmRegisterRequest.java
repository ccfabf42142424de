package com.dalveren.app.network.request.login;

import com.dalveren.app.network.request.BaseRequest;

/**
 * A push token registration; clearLoginToken drops the stored login token once it is done.
 */
public class GcmRegisterRequest extends BaseRequest {

    public boolean clearLoginToken;

    public boolean shouldClearLoginToken() {
        return clearLoginToken;
    }
}
