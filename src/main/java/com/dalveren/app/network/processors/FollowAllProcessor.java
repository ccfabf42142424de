/*
 * Reports the result of a follow-all request over the network event bus. Errcode 0 posts
 * FOLLOW_ALL_SUCCESS and then FOLLOW_USER_REFRESH; a non-zero errcode or a request failure posts
 * FOLLOW_ALL_FAIL with a ResponseCommonData built from the code, message and raw response.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class FollowAllProcessor extends BaseProcessor {

  @Override
  public void handleResponse(byte data[], int size) throws IOException {
    ResponseCommon responseCommon = ProtoParser.WireParser.parseFrom(data, 0, size, ResponseCommon.class);
    removeRequest(responseCommon.requestid);
    if (responseCommon.errcode != 0) {
      postFailure(responseCommon);
      return;
    }
    EventBus.post("FOLLOW_ALL_SUCCESS", new com.ixtefen.android.appkit.eventbus.EventData(), EventBus.BusType.NETWORK_BUS);
    EventBus.post("FOLLOW_USER_REFRESH", new com.ixtefen.android.appkit.eventbus.EventData(), EventBus.BusType.NETWORK_BUS);

  }

  @Override
  public void onFailure(String requestId) {

    // A failure has no server response, so one is built with only errcode -100 set, letting
    // postFailure treat timeouts and server errors alike.
    ResponseCommon.Builder responseCommon = (new ResponseCommon.Builder())
        .errcode(-100);

    postFailure(responseCommon.build());
  }

  public final void postFailure(ResponseCommon responseCommon) {
    EventBus.post("FOLLOW_ALL_FAIL",
        new com.ixtefen.android.appkit.eventbus.EventData(new ResponseCommonData(responseCommon.errcode, responseCommon.err_message, responseCommon)),
        EventBus.BusType.NETWORK_BUS);

  }

  @Override
  public int getCommandId() {
    return 109;
  }
}
