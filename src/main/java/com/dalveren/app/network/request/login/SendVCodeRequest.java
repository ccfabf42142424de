package com.dalveren.app.network.request.login;

import com.dalveren.app.network.request.BaseRequest;

/**
 * A request for a verification code, sent by phone (OTP) or otherwise.
 */
public class SendVCodeRequest extends BaseRequest {

    public boolean phoneOtp;

    public boolean isPhoneOtp() {
        return phoneOtp;
    }
}
