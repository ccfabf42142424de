/*
 * Opens screens through the app navigator or the registered SDK route handlers.
 */
package com.dalveren.app.util

import android.app.Activity
import android.content.Context
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.navigator.NavigationPath
import com.dalveren.sdk.SdkRegistry

object NavigationUtils {
    @JvmStatic
    fun navigateToLogin(context: Context, requestCode: Int, source: String?, hideLoginHelp: Boolean, hideLoginSignUp: Boolean){
        // The context must be an Activity or the cast throws; e.g. true and false give the route
        // n/LOGIN?hideLoginHelp=true&hideLoginSignUp=false.
        ShopeeApplication.get().component.navigator().push(context as Activity , NavigationPath.fromRoute("n/LOGIN?hideLoginHelp=$hideLoginHelp&hideLoginSignUp=$hideLoginSignUp"))
    }

    @JvmStatic
    fun routeByName(activity: Activity, routerName: String) {
        val routes = SdkRegistry.getRoutes()
        if (!ListUtils.isEmpty(routes)) {
            // Handlers are tried in registry order and the first one that returns true ends the
            // search; if none does, nothing happens.
            for (routeHandler in routes) {
                if (routeHandler.handleRoute(activity, routerName, null)) {
                    break
                }
            }
        }
    }
}

/**
 * Opens the login page from this activity (see NavigationUtils.navigateToLogin).
 */
fun Activity.navigateToLogin(redirectTab: Int, source: String?, hideHelp: Boolean, hideSignup: Boolean) {
    NavigationUtils.navigateToLogin(this, redirectTab, source, hideHelp, hideSignup)
}
