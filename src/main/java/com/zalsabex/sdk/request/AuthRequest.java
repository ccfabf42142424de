/*
 * Sends one authentication request. The constructor records a numeric uid, a password, the text
 * form of a response type and a client id. send then posts these as form parameters to the auth
 * URL through the shared NetworkManager. The URL is read again from SDKConstants on every send. If
 * that URL is malformed, the error is logged, no request is made and the listener is never called.
 */
package com.zalsabex.sdk.request;

import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.helper.ExceptionLogger;
import com.ixtefen.network.HttpRequest.HttpRequestBuilder;
import com.ixtefen.network.NetworkManager;

import java.net.MalformedURLException;
import java.net.URL;

public class AuthRequest {
    public long uid;
    public String password;
    public String responseType;
    public String clientId;

    public AuthRequest(long uid, String password, ResponseType responseType, String clientId) {
        this.uid = uid;
        this.password = password;
        this.responseType = responseType.getStringValue();
        this.clientId = clientId;
    }

    public URL getUrl() throws MalformedURLException {
        String url = SDKConstants.getAuthUrl();
        URL loginURL = new URL(url);
        return loginURL;
    }

    public void send(NetworkManager.Callback listener) {
        HttpRequestBuilder builder = new HttpRequestBuilder();

        try {
            builder.tag("POST");
            builder.url(getUrl());
            builder.addParam("uid",String.valueOf(uid));
            // String.valueOf turns a null password or client id into the text "null" instead of
            // failing.
            builder.addParam("password",String.valueOf(password));
            builder.addParam("response_type",responseType);
            // client_type always comes from the shared static ClientType.clientType, so changing
            // that field affects every later request.
            builder.addParam("client_type",String.valueOf(ClientType.clientType));
            builder.addParam("client_id",String.valueOf(clientId));

            NetworkManager.getInstance().execute(builder.build(), listener);
        } catch (MalformedURLException e) {
            ExceptionLogger.log(e);
        }
    }

}
