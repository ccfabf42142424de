/*
 * Builds a new SDK UserSession on every call from the logged-in user held by the application
 * component. It copies the token, ids, profile fields, contact details, country and
 * phone-verification flag into the session builder. The component must therefore hold a user
 * whenever a session is requested.
 */
package com.dalveren.app.sdk.modules;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.sdk.modules.app.userinfo.UserSession;
import com.dalveren.sdk.modules.app.userinfo.UserSessionProvider;

public class UserInfoModule implements UserSessionProvider {
  @Override
  public UserSession getUserSession() {
    UserInfo user = getLoggedInUser();
    UserSession.Builder builder = new UserSession.Builder();
    builder.setSessionToken(user.getToken());
    builder.setUserId(user.getUserId());
    builder.setExpireTime(user.getShopId());
    builder.setAvatarUrl(user.getPortrait());
    builder.setNickname(user.getNickname());
    builder.setEmail(user.getEmail());
    builder.setPhone(user.getPhone());
    builder.setRegion(user.getCountry());
    builder.setVerified(user.isPhoneVerified());
    return builder.build();
  }

  public final UserInfo getLoggedInUser() {
    return ShopeeApplication.get().getComponent().loggedInUser();
  }
}
