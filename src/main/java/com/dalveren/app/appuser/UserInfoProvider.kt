/*
 * Adapts the user info held in LoginStore to the addon's UserInfoProvider interface, reading the
 * store again on every call.
 */
package com.dalveren.app.appuser

import com.dalveren.addon.userinfo.proto.UserInfo2
import com.dalveren.app.data.store.LoginStore

private const val TAG = "UserInfoProvider"

class UserInfoProvider constructor(private val store: LoginStore) :
    com.dalveren.addon.userinfo.UserInfoProvider {

    /**
     * With no stored user, returns a UserInfo2 built with no fields set; numeric ids become
     * strings, so userId 42 gives "42".
     */
    override fun getUserSession(): UserInfo2 {
        return store.getUserInfo()?.run {
            UserInfo2.Builder()
                .setUserId(userId.toString())
                .setShopId(shopId.toString())
                .setUsername(username)
                .setToken(token)
                .build()
        } ?: UserInfo2.Builder().build()
    }

    /**
     * Missing user info counts as no password.
     */
    override fun hasPassword(): Boolean {
        return store.getUserInfo()?.hasPassword ?: false
    }

    /**
     * Missing user info counts as logged out.
     */
    override fun isLoggedIn(): Boolean {
        return store.getUserInfo()?.isLoggedIn ?: false
    }

}
