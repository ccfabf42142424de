/*
 * Applies the result of an account unbind to the stored user. The processor decodes a
 * ResponseCommon, removes the pending request and delegates to a handler from the application
 * component. On errcode 0 the handler applies shop data, copies phone and email fields into the
 * shared UserInfo, saves it, marks a forced logout when the registered request was a forced
 * ForceLogoutRequest, and posts UNBIND_ACCOUNT_SUCCESS with that UserInfo. Server errors and
 * timeouts post UNBIND_ACCOUNT_ERROR.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.helper.LoginResponseHandler;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.network.request.ForceLogoutRequest;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class UnbindAccountProcessor extends BaseProcessor {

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

  public final UnbindAccountHandler getHandler() {
    return ShopeeApplication.get().getComponent().newUnbindAccountProcessor();
  }

  @Override
  public int getCommandId() {
    return 131;
  }

  public static class UnbindAccountHandler {

    public final LoginStore accountStore;
    public final UserInfo userInfo;

    public UnbindAccountHandler(LoginStore accountStore, UserInfo userInfo) {
      this.accountStore = accountStore;
      this.userInfo = userInfo;
    }

    public final boolean isSuccess(ResponseCommon responseCommon) {
      if (responseCommon.errcode == 0) {
        return true;
      } else {
        postError(responseCommon);
        return false;
      }
    }

    public void postError(ResponseCommon responseCommon) {
      EventBus.post("UNBIND_ACCOUNT_ERROR",
          new com.ixtefen.android.appkit.eventbus.EventData(new ResponseCommonData(responseCommon.errcode, responseCommon.err_message, responseCommon)),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleResponse(ResponseCommon responseCommon) {
      if (!isSuccess(responseCommon))
        return;
      LoginResponseHandler.applyShopData(responseCommon);

      DataMapper.fillUserInfoPhoneEmail(responseCommon, userInfo);
      // The save happens before the forced-logout flag is set below, so that flag is set only on
      // the in-memory object and not in this save.
      accountStore.saveUserInfo(userInfo);

      BaseRequest request = RequestRegistry.getInstance().removeRequest(responseCommon.requestid);
      // instanceof is also false for a null result, so a missing registry entry just skips the
      // flag.
      if (request instanceof ForceLogoutRequest) {
        boolean wasForcedLogout = ((ForceLogoutRequest) request).forced;
        if (wasForcedLogout)
          userInfo.setWasForcedLogout(true);

      }
      // The event carries the same UserInfo instance the handler holds.
      EventBus.post("UNBIND_ACCOUNT_SUCCESS",
          new com.ixtefen.android.appkit.eventbus.EventData(userInfo),
          EventBus.BusType.NETWORK_BUS);
    }

    public void handleTimeout() {
      // A timeout builds a response with only errcode -100 set, so postError handles it like a
      // server error.
      ResponseCommon.Builder responseCommon = (new ResponseCommon.Builder())
          .errcode(-100);
      postError(responseCommon.build());
    }
  }

}
