package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

/**
 * Handles command 95 (CMD_GET_ACTIVITY_LIST) responses: GET_ACTIVITY_LIST_SUCCESS carries the response, GET_ACTIVITY_LIST_ERROR the
 * server's error, both on the network bus.
 */
public class GetActivityListProcessor extends BaseProcessor {

  @Override
  public void handleResponse(byte data[], int size) throws IOException {
    ResponseCommon responseCommon = ProtoParser.WireParser.parseFrom(data, 0, size, ResponseCommon.class);
    removeRequest(responseCommon.requestid);
    getHandler().handleResponse(responseCommon);
  }

  @Override
  public void onFailure(String requestId) {
    getHandler().handleTimeout();
  }

  public final GetActivityListHandler getHandler() {
    return new GetActivityListHandler();
  }

  @Override
  public int getCommandId() {
    return 95;
  }

  public static class GetActivityListHandler {

    public void postError(ResponseCommon responseCommon) {
      EventBus.post("GET_ACTIVITY_LIST_ERROR",
          new EventData(new ResponseCommonData(responseCommon.errcode, responseCommon.err_message, responseCommon)),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleResponse(ResponseCommon responseCommon) {
      if (responseCommon.errcode != 0) {
        postError(responseCommon);
        return;
      }
      EventBus.post("GET_ACTIVITY_LIST_SUCCESS", new EventData(responseCommon), EventBus.BusType.NETWORK_BUS);
    }

    /**
     * A timeout is reported as errcode -100, with no message, like the server errors.
     */
    public void handleTimeout() {
      postError(new ResponseCommon.Builder().errcode(-100).build());
    }
  }
}
