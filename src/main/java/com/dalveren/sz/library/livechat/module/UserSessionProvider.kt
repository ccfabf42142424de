/*
 * Gives the SDK a user session whose id is the settable userId property.
 */
package com.dalveren.sz.library.livechat.module

import com.dalveren.sdk.modules.app.userinfo.UserSession

class UserSessionProvider : com.dalveren.sdk.modules.app.userinfo.UserSessionProvider {
    /**
     * Used as it stands until a caller assigns another id.
     */
    var userId: Long = 123123L
    override fun getUserSession(): UserSession {
        return UserSession.Builder().setUserId(userId).build()
    }
}
