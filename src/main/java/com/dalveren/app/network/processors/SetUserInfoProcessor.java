package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.manager.notify.UserInfoEvent;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

/**
 * Handles command 67 (CMD_SET_USER_INFO) responses: SET_USER_INFO carries the logged-in user (with
 * the reply's account settings applied) and the request id, SET_USER_INFO_ERROR the server's error.
 */
public class SetUserInfoProcessor extends BaseProcessor {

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

  public final SetUserInfoHandler getHandler() {
    return new SetUserInfoHandler(ShopeeApplication.get().getComponent().loggedInUser());
  }

  @Override
  public int getCommandId() {
    return 67;
  }

  public static class SetUserInfoHandler {

    public final UserInfo userInfo;

    public SetUserInfoHandler(UserInfo userInfo) {
      this.userInfo = userInfo;
    }

    public void postError(ResponseCommon responseCommon) {
      EventBus.post("SET_USER_INFO_ERROR",
          new com.ixtefen.android.appkit.eventbus.EventData(new ResponseCommonData(responseCommon.errcode, responseCommon.err_message, responseCommon)),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleResponse(ResponseCommon responseCommon) {
      if (responseCommon.errcode != 0) {
        postError(responseCommon);
        return;
      }
      // A reply that carries the account brings the settings as the server now holds them.
      if (responseCommon.acc != null) {
        DataMapper.fillUserInfoPrivacy(responseCommon, userInfo);
      }
      EventBus.post("SET_USER_INFO", new UserInfoEvent(userInfo, responseCommon.requestid),
          EventBus.BusType.NETWORK_BUS);
    }

    /**
     * A timeout is reported as errcode -100, with no message, like the server errors.
     */
    public void handleTimeout() {
      postError(new ResponseCommon.Builder().errcode(-100).build());
    }
  }
}
