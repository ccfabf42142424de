/*
 * Handles the reply to command 135, which archives a return. On a zero error code it finds the
 * originating ArchiveRequest, marks that return archived in a new OrderArchiveStore and posts
 * ARCHIVE_RETURN_SUCCESS. A nonzero error code, or a transport error given the code -100, posts
 * ARCHIVE_RETURN_FAIL instead and changes nothing locally.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.store.order.OrderArchiveStore;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.ArchiveRequest;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class ArchiveReturnProcessor extends BaseProcessor {

    @Override
    public void handleResponse(byte[] data, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(data, 0, length, ResponseCommon.class);
        // Two registries are involved: this clears the id from the network RequestTracker, while
        // the removal below takes the stored request object out of RequestRegistry.
        removeRequest(response.requestid);
        if (!checkSuccess(response)) {
            return;
        }
        ArchiveRequest request = (ArchiveRequest) RequestRegistry.getInstance().removeRequest(response.requestid);
        // Without the original request there is no return id to archive, so a successful reply
        // then causes no local change and no success event.
        if (request == null) {
            return;
        }

        OrderArchiveStore db = new OrderArchiveStore();
        db.archive(request.getReturnId());
        EventBus.post("ARCHIVE_RETURN_SUCCESS", new EventData(), EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void onFailure(String response) {
        postFailure(new ResponseCommon.Builder().errcode(-100).build());
    }

    public final boolean checkSuccess(ResponseCommon response) {
        boolean isSuccess = response.errcode == 0;
        if (!isSuccess) {
            postFailure(response);
        }
        return isSuccess;
    }

    public void postFailure(ResponseCommon response) {
        EventBus.post("ARCHIVE_RETURN_FAIL",
                new EventData(new ResponseCommonData(response.errcode,
                        response.err_message, response)),
                EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public int getCommandId() {
        return 135;
    }
}
