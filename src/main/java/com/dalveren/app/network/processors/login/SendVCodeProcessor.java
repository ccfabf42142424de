/*
 * Handles the reply to a verification-code send. parse decodes the whole array and keys the reply
 * by requestid, while handleResponse decodes length bytes and drops the pending request. A nonzero
 * errcode posts SEND_V_CODE_FAIL with ResponseCommonData. A zero errcode builds a
 * VCodeResponseData from the reply and the original SendVCodeRequest and posts
 * SEND_V_CODE_SUCCESS. Transport failures reach the same fail event with errcode -100.
 */
package com.dalveren.app.network.processors.login;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.compat.ParsedProcessor;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.network.request.login.SendVCodeRequest;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class SendVCodeProcessor extends BaseProcessor implements ParsedProcessor<ResponseCommon> {

    @Override
    public Pair<String, ResponseCommon> parse(byte[] data) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(
                data,
                0,
                data.length,
                ResponseCommon.class
        );
        return new Pair<>(response.requestid, response);
    }

    @Override
    public void handleResponse(byte[] data, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(
                data,
                0,
                length,
                ResponseCommon.class
        );
        removeRequest(response.requestid);
        if (response.errcode != 0) {
            notifyFail(response);
        } else {
            // The success event needs the originating request for its phone flag; when the
            // registry returns anything other than a SendVCodeRequest, including null, no event of
            // either kind is posted.
            BaseRequest _request = RequestRegistry.getInstance().removeRequest(response.requestid);
            if (_request instanceof SendVCodeRequest) {
                boolean isPhoneOtp = ((SendVCodeRequest) _request).isPhoneOtp();
                // Null channel fields fall back to the ResponseCommon defaults; m_token and
                // otp_tracking_id are passed through unchanged.
                EventBus.post(
                        "SEND_V_CODE_SUCCESS",
                        new EventData(
                                new VCodeResponseData(
                                        response.requestid,
                                        isPhoneOtp,
                                        response.otp_delivery_channel == null
                                                ? ResponseCommon.DEFAULT_OTP_DELIVERY_CHANNEL
                                                : response.otp_delivery_channel,
                                        response.otp_available_channels == null
                                                ? ResponseCommon.DEFAULT_OTP_AVAILABLE_CHANNELS
                                                : response.otp_available_channels,
                                        response.m_token,
                                        "",
                                        response.otp_tracking_id
                                )),
                        EventBus.BusType.NETWORK_BUS
                );
            }
        }
    }

    @Override
    public void onFailure(String requestId) {
        // A local reply with only errcode -100 set reuses notifyFail.
        ResponseCommon.Builder builder = new ResponseCommon.Builder();
        builder.errcode = -100;
        notifyFail(builder.build());
    }

    /**
     * Unlike the other notifiers here, this one is not final and can be overridden.
     */
    public void notifyFail(ResponseCommon response) {
        EventBus.post(
                "SEND_V_CODE_FAIL",
                new EventData(new ResponseCommonData(response.errcode, response.err_message, response)),
                EventBus.BusType.NETWORK_BUS
        );
    }

    @Override
    public int getCommandId() {
        return 15;
    }

}
