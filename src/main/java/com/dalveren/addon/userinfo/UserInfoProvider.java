/*
 * Supplies the current user's session, password flag and login state.
 */
package com.dalveren.addon.userinfo;

import com.dalveren.addon.userinfo.proto.UserInfo2;

public interface UserInfoProvider {

	UserInfo2 getUserSession();

	boolean hasPassword();

	boolean isLoggedIn();
}
