package com.dalveren.app.application

import com.dalveren.log.LogUtil

/**
 * Told when a business-login token refresh has completed.
 */
object LoginRefreshHandler {

    private const val TAG = "LoginRefreshHandler"

    @JvmStatic
    fun onLoginRefreshed() {
        LogUtil.info(TAG, "login token refreshed")
    }
}
