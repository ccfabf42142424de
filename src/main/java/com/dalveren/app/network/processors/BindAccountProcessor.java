package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

/**
 * Handles command 92 (CMD_BIND_ACCOUNT) responses: BIND_ACCOUNT_SUCCESS carries the response, BIND_ACCOUNT_ERROR the
 * server's error, both on the network bus.
 */
public class BindAccountProcessor extends BaseProcessor {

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

  public final BindAccountHandler getHandler() {
    return new BindAccountHandler();
  }

  @Override
  public int getCommandId() {
    return 92;
  }

  public static class BindAccountHandler {

    public void postError(ResponseCommon responseCommon) {
      EventBus.post("BIND_ACCOUNT_ERROR",
          new EventData(new ResponseCommonData(responseCommon.errcode, responseCommon.err_message, responseCommon)),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleResponse(ResponseCommon responseCommon) {
      if (responseCommon.errcode != 0) {
        postError(responseCommon);
        return;
      }
      EventBus.post("BIND_ACCOUNT_SUCCESS", new EventData(responseCommon), EventBus.BusType.NETWORK_BUS);
    }

    /**
     * A timeout is reported as errcode -100, with no message, like the server errors.
     */
    public void handleTimeout() {
      postError(new ResponseCommon.Builder().errcode(-100).build());
    }
  }
}
