/*
 * Receives a parsed login reply with its login method, or a failed reply.
 */
package com.dalveren.app.network.processors.login;

import com.dalveren.protocol.action.ResponseCommon;

public interface LoginCallback {
    void onSuccess(ResponseCommon response, int loginMethod);
    void onError(ResponseCommon responseCommon);
}
