package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

/**
 * Handles command 99 (CMD_DEL_ITEM_COMMENT) responses: DEL_ITEM_COMMENT_SUCCESS carries the response, DEL_ITEM_COMMENT_ERROR the
 * server's error, both on the network bus.
 */
public class DelItemCommentProcessor extends BaseProcessor {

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

  public final DelItemCommentHandler getHandler() {
    return new DelItemCommentHandler();
  }

  @Override
  public int getCommandId() {
    return 99;
  }

  public static class DelItemCommentHandler {

    public void postError(ResponseCommon responseCommon) {
      EventBus.post("DEL_ITEM_COMMENT_ERROR",
          new EventData(new ResponseCommonData(responseCommon.errcode, responseCommon.err_message, responseCommon)),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleResponse(ResponseCommon responseCommon) {
      if (responseCommon.errcode != 0) {
        postError(responseCommon);
        return;
      }
      EventBus.post("DEL_ITEM_COMMENT_SUCCESS", new EventData(responseCommon), EventBus.BusType.NETWORK_BUS);
    }

    /**
     * A timeout is reported as errcode -100, with no message, like the server errors.
     */
    public void handleTimeout() {
      postError(new ResponseCommon.Builder().errcode(-100).build());
    }
  }
}
