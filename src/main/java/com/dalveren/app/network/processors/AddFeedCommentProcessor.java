/*
 * Handles the server reply to command 191 by parsing a ResponseCommon, dropping its request id
 * from the tracker and then posting success or failure on the network bus. A nonzero error code
 * and a transport error both go out as ADD_FEED_COMMENT_FAIL, so listeners get the same event for
 * either cause.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class AddFeedCommentProcessor extends BaseProcessor {
    @Override
    public void handleResponse(byte[] bytes, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(bytes, 0, length, ResponseCommon.class);
        removeRequest(response.requestid);
        // checkSuccess has already posted the failure event, so returning here stops a success
        // event from following it.
        if (!checkSuccess(response)) {
            return;
        }

        EventBus.post("ADD_FEED_COMMENT_SUCCESS", new EventData(), EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void onFailure(String response) {
        // A transport error has no parsed reply, so a reply holding only the fixed error code -100
        // is built to carry the failure.
        postFailure(new ResponseCommon.Builder().errcode(-100).build());
    }

    public final boolean checkSuccess(ResponseCommon response) {
        boolean isSuccess = response.errcode == 0;
        if (!isSuccess) {
            postFailure(response);
        }
        return isSuccess;
    }

    public final void postFailure(ResponseCommon response) {
        EventBus.post("ADD_FEED_COMMENT_FAIL",
                new EventData(new ResponseCommonData(response.errcode,
                        response.err_message, response)),
                EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public int getCommandId() {
        return 191;
    }
}
