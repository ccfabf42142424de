/*
 * Handles the verify-login reply like LoginProcessor, forwarding it to the component's
 * LoginCallback, but takes the login method from the originating VerifyLoginRequest. Transport
 * failures send a local errcode -100 response to onError.
 */
package com.dalveren.app.network.processors.login;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.network.request.login.VerifyLoginRequest;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class VerifyLoginProcessor extends BaseProcessor {

    @Override
    public void handleResponse(byte[] data, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(
                data,
                0,
                length,
                ResponseCommon.class
        );
        removeRequest(response.requestid);
        // The login method defaults to 2 and is replaced only when the registry returns a
        // VerifyLoginRequest; a null or other request keeps 2.
        BaseRequest request = RequestRegistry.getInstance().removeRequest(response.requestid);
        int loginMethod = 2;
        if (request instanceof VerifyLoginRequest) {
            loginMethod = ((VerifyLoginRequest) request).getLoginMethod();
        }
        getLoginCallback().onSuccess(response, loginMethod);
    }

    @Override
    public void onFailure(String requestId) {
        ResponseCommon.Builder builder = new ResponseCommon.Builder();
        builder.errcode = -100;
        getLoginCallback().onError(builder.build());
    }

    /**
     * Fetched from the component on each call rather than held in a field.
     */
    public final LoginCallback getLoginCallback() {
        return ShopeeApplication.get().getComponent().newLoginProcessor();
    }

    @Override
    public int getCommandId() {
        return 171;
    }

}
