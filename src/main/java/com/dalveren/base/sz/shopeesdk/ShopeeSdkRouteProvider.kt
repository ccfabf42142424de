/*
 * Lets a feature supply SDK routes, given the message to use for unsupported routers.
 */
package com.dalveren.base.sz.shopeesdk

import com.dalveren.sdk.routing.Route

interface ShopeeSdkRouteProvider {
    fun getSdkRoutes(unsupportedSdkRouterErrorMessage: String): MutableList<Route>
}
