/*
 * Web bridge module "isLoggedIn" that answers every call with a successful ApiResponse holding the
 * provider's current login state. The request is parsed into UserInfoProtoHelper, but its contents
 * are not read.
 */
package com.dalveren.addon.userinfo.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.userinfo.UserInfoProvider;
import com.dalveren.addon.userinfo.proto.IsLoggedInInfo;
import com.dalveren.addon.userinfo.proto.UserInfoProtoHelper;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class IsLoggedInBridge extends BridgeModule<UserInfoProtoHelper, ApiResponse<IsLoggedInInfo>> {

  public final UserInfoProvider provider;

  public IsLoggedInBridge(Context context, UserInfoProvider provider) {
    // The raw ApiResponse class literal is cast through Class<?> to fit the parameterized response
    // type.
    super(context, UserInfoProtoHelper.class,
      (Class<ApiResponse<IsLoggedInInfo>>) (Class<?>) ApiResponse.class);
    this.provider = provider;
  }

  @Override
  public void onBridgeCalled(final UserInfoProtoHelper request) {
    // The login state is passed as a boolean, unlike HasPasswordBridge, which converts its flag to
    // 1 or 0.
    sendResponse(ApiResponse.successWithData(new IsLoggedInInfo(provider.isLoggedIn())));
  }

  @Override
  public String getModuleName() {
    return "isLoggedIn";
  }
}
