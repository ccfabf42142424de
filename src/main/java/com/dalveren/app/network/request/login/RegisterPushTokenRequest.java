package com.dalveren.app.network.request.login;

import okio.ByteString;

/**
 * Registers a push token of another push channel (named by its machine code) for this device.
 */
public class RegisterPushTokenRequest extends LoginPushTokenRequest {

    public void send(String deviceId, ByteString pushToken, String machineCode) {
        setPushToken(deviceId, pushToken, machineCode);
    }
}
