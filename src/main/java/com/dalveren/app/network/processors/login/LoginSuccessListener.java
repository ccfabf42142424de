/*
 * Callback for a successful login reply, given its login method.
 */
package com.dalveren.app.network.processors.login;

import com.dalveren.protocol.action.ResponseCommon;

public interface LoginSuccessListener {
    void onSuccess(ResponseCommon response, int loginMethod);
}
