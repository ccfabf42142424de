/*
 * Forces the direct login screen by rebuilding the request with 1 in the hidePopup slot and the
 * other five fields copied. AuthHandler.login therefore never shows the popup for this handler.
 */
package com.dalveren.app.ui.auth

import android.app.Activity
import com.dalveren.addon.authentication.proto.LoginRequest
import com.dalveren.app.appuser.UserInfo

class ForcedAuthHandler(userInfo: UserInfo) : AuthHandler(userInfo) {
    override fun login(activity: Activity, request: LoginRequest) {
        val loginRequest = LoginRequest(
            1,
            request.redirectTab,
            request.redirectPath,
            request.acquisitionSource,
            request.hideHelp,
            request.hideSignup
        )
        super.login(activity, loginRequest)
    }
}
