/*
 * Decodes a ResponseCommon from the socket payload and reports the result on the network event
 * bus. handleResponse first drops the pending request by its requestid. It then posts
 * ACCOUNT_FOUND_SUCCESS with the whole response when errcode is zero, or ACCOUNT_FOUND_FAIL
 * wrapped in ResponseCommonData otherwise. onFailure reuses the same fail path with a locally
 * built response.
 */
package com.dalveren.app.network.processors.login;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class AccountFoundProcessor extends BaseProcessor {

    @Override
    public void handleResponse(byte[] data, int length) throws IOException {
        // Only the first length bytes of data are decoded, so trailing bytes in a larger buffer
        // are ignored.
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
            EventBus.post("ACCOUNT_FOUND_SUCCESS", new EventData(response), EventBus.BusType.NETWORK_BUS);
        }
    }

    @Override
    public void onFailure(String requestId) {
        // The local response carries errcode -100 and nothing read from the server.
        ResponseCommon.Builder builder = new ResponseCommon.Builder();
        builder.errcode = -100;
        notifyFail(builder.build());
    }

    public final void notifyFail(ResponseCommon response) {
        EventBus.post(
                "ACCOUNT_FOUND_FAIL",
                new EventData(new ResponseCommonData(response.errcode, response.err_message, response)),
                EventBus.BusType.NETWORK_BUS
        );
    }

    @Override
    public int getCommandId() {
        return 93;
    }

}
