package com.dalveren.sz.library.livechat.module

import com.dalveren.sdk.modules.app.userinfo.UserInfoData
import com.dalveren.sdk.modules.app.userinfo.UserInfoProvider

class UserSessionProvider : UserInfoProvider {
    /**
     * Default user id, returned until a caller assigns another.
     */
    var userId: Long = 123123L
    override fun getUserSession(): UserInfoData {
        return UserInfoData.Builder().userId(userId).build()
    }
}
