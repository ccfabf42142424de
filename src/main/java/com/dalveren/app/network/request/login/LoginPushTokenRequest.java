package com.dalveren.app.network.request.login;

import android.util.Base64;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.protocol.action.SetUserInfo;

import okio.ByteString;

/**
 * Hands the push token of a device whose user is not logged in to the server: device id, token
 * and machine code only, in the same user-info command as SetUserInfoTokenRequest.
 */
public class LoginPushTokenRequest extends BaseRequest {

    public String deviceId;
    public ByteString pushToken;
    public String machineCode;

    public void setPushToken(String deviceId, ByteString pushToken, String machineCode) {
        this.deviceId = deviceId;
        this.pushToken = pushToken;
        this.machineCode = machineCode;
        send();
    }

    @Override
    public DataPacket buildPacket() {
        SetUserInfo message = new SetUserInfo.Builder()
                .requestid(getNetworkHandler().getRequestId())
                .deviceid(ByteString.of(Base64.decode(deviceId, Base64.DEFAULT)))
                .pn_token(pushToken)
                .machine_code(machineCode)
                .build();
        return new DataPacket(67, message.toByteArray());
    }
}
