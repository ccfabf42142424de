/*
 * Implements AuthenticationProvider. Login state comes from userInfo, and logout is handed to the
 * application. login first stores the request's redirect path with the React application service.
 * It then either opens the login screen directly or shows a login prompt dialog that carries the
 * whole request. The class is open so subclasses can change how requests reach login.
 */
package com.dalveren.app.ui.auth

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.addon.authentication.AuthenticationProvider
import com.dalveren.addon.authentication.proto.LoginRequest
import com.dalveren.app.AppStrings
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.services.react.IReactApplication
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.app.util.navigateToLogin

open class AuthHandler(val userInfo: UserInfo) : AuthenticationProvider {

    override fun isLoggedIn() = userInfo.isLoggedIn

    override fun logout() {
        ShopeeApplication.get().logout()
    }

    override fun login(activity: Activity, request: LoginRequest) {
        // The path is stored before branching, so it is set on both the direct screen path and the
        // popup path.
        ARouter.getInstance().navigation(IReactApplication::class.java).setAfterLoginRedirectPath(request.redirectPath)
        // Only exactly 1 skips the popup. Any other value, including 0, shows the dialog.
        if (request.hidePopup == 1) {
            activity.navigateToLogin(
                request.redirectTab,
                request.acquisitionSource,
                request.hideHelp,
                request.hideSignup
            )
        } else {
            DialogHelper.showLoginPopup(activity, AppStrings.loginPrompt, request)
        }
    }
}
