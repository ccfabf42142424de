/*
 * Supplies WebUpdateMyShopInfoProcessor.Processor objects through the javax.inject Provider
 * contract, holding the user info provider whose value becomes the processor's source of the shop
 * ID.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.appuser.UserInfo;

import javax.inject.Provider;

public final class WebUpdateMyShopInfoProcessor_Processor_Factory implements Provider<WebUpdateMyShopInfoProcessor.Processor> {
  private final Provider<UserInfo> userInfoProvider;

  public WebUpdateMyShopInfoProcessor_Processor_Factory(Provider<UserInfo> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public WebUpdateMyShopInfoProcessor.Processor get() {
    // Resolves the user info provider on every call, so each get() builds a new Processor around
    // what that provider returns.
    return newInstance(userInfoProvider.get());
  }

  public static WebUpdateMyShopInfoProcessor_Processor_Factory create(
      Provider<UserInfo> userInfoProvider) {
    return new WebUpdateMyShopInfoProcessor_Processor_Factory(userInfoProvider);
  }

  public static WebUpdateMyShopInfoProcessor.Processor newInstance(UserInfo userInfo) {
    return new WebUpdateMyShopInfoProcessor.Processor(userInfo);
  }
}
