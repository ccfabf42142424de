package com.dalveren.app.network.processors.search;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

/**
 * Handles command 90 (CMD_SEARCH_USER) responses: SEARCH_USER_SUCCESS carries the response, SEARCH_USER_ERROR the
 * server's error, both on the network bus.
 */
public class SearchUserProcessor extends BaseProcessor {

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

  public final SearchUserHandler getHandler() {
    return new SearchUserHandler();
  }

  @Override
  public int getCommandId() {
    return 90;
  }

  public static class SearchUserHandler {

    public void postError(ResponseCommon responseCommon) {
      EventBus.post("SEARCH_USER_ERROR",
          new EventData(new ResponseCommonData(responseCommon.errcode, responseCommon.err_message, responseCommon)),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleResponse(ResponseCommon responseCommon) {
      if (responseCommon.errcode != 0) {
        postError(responseCommon);
        return;
      }
      EventBus.post("SEARCH_USER_SUCCESS", new EventData(responseCommon), EventBus.BusType.NETWORK_BUS);
    }

    /**
     * A timeout is reported as errcode -100, with no message, like the server errors.
     */
    public void handleTimeout() {
      postError(new ResponseCommon.Builder().errcode(-100).build());
    }
  }
}
