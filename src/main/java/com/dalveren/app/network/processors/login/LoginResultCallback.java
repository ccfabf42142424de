/*
 * Sub-interface of LoginCallback that redeclares both methods and adds none.
 */
package com.dalveren.app.network.processors.login;

import com.dalveren.protocol.action.ResponseCommon;

public interface LoginResultCallback extends LoginCallback {

    @Override
    void onSuccess(ResponseCommon response, int loginMethod);

    @Override
    void onError(ResponseCommon response);
}
