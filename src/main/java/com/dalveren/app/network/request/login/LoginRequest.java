package com.dalveren.app.network.request.login;

import com.dalveren.app.network.request.BaseRequest;

import java.util.UUID;

/**
 * Logs an account in on this device. When asked, it carries a new login token, which the login
 * processor stores once the login succeeds. The protocol of this first commit has no message for
 * it, so buildPacket stays the base one and nothing goes out.
 */
public class LoginRequest extends BaseRequest {

    public String account;
    public String deviceId;
    public boolean saveLoginToken;
    public String loginToken;
    public String password;

    public void sendLogin(String account, String deviceId, boolean saveLoginToken) {
        this.account = account;
        this.deviceId = deviceId;
        this.saveLoginToken = saveLoginToken;
        this.loginToken = saveLoginToken ? UUID.randomUUID().toString().replace("-", "") : null;
        register();
        send();
    }

    /**
     * Logs in with an account and its password, without a login token.
     */
    public void login(String account, String password) {
        this.account = account;
        this.password = password;
        this.saveLoginToken = false;
        this.loginToken = null;
        register();
        send();
    }

    public boolean shouldSaveLoginToken() {
        return saveLoginToken;
    }

    public String getLoginToken() {
        return loginToken;
    }
}
