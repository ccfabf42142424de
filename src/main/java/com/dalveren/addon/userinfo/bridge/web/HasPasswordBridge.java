/*
 * Web bridge module "hasPassword" that takes no payload and answers with the provider's password
 * flag wrapped in a successful ApiResponse. The flag goes out as a number rather than a boolean.
 */
package com.dalveren.addon.userinfo.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.userinfo.UserInfoProvider;
import com.dalveren.addon.userinfo.proto.HasPasswordInfo;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class HasPasswordBridge extends BridgeModule<Void, ApiResponse<HasPasswordInfo>> {

  public final UserInfoProvider provider;

  public HasPasswordBridge(Context context, UserInfoProvider provider) {
    // Void.class marks that no request body is read.
    super(context, Void.class, (Class<ApiResponse<HasPasswordInfo>>) (Class<?>) ApiResponse.class);
    this.provider = provider;
  }

  @Override
  public void onBridgeCalled(final Void request) {
    boolean _hasPassword= provider.hasPassword();
    // The boolean becomes an int: true sends 1 and false sends 0.
    sendResponse(ApiResponse.successWithData(new HasPasswordInfo(_hasPassword ? 1 : 0)));
  }

  @Override
  public String getModuleName() {
    return "hasPassword";
  }
}
