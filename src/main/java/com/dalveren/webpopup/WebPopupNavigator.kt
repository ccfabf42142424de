/*
 * Lets a page shown in the popup close screens. It parses the request's data as JSON and hands it,
 * with the requested count, to the registry's navigator module.
 */
package com.dalveren.webpopup

import android.app.Activity
import android.util.Log
import com.google.gson.JsonObject
import com.dalveren.sdk.SdkRegistry
import com.dalveren.sdk.modules.ui.navigator.options.PopOption
import com.dalveren.sdk.util.JsonHelper
import com.dalveren.web.sdk.bridge.module.navigation.NavigationModule
import com.dalveren.web.sdk.bridge.protocol.navigation.PopWebViewRequest

internal class WebPopupNavigator(val activity: Activity) : NavigationModule(activity) {
    override fun popWebView(request: PopWebViewRequest?) {
        // A null request does nothing.
        if (request == null) return
        try {
            JsonHelper.gson.fromJson(request.data, JsonObject::class.java)
                    .apply {
                        SdkRegistry.getModules()
                                .navigatorModule
                                .pop(activity, this, PopOption.of(request.count))
                    }
        } catch (ex: Exception) {
            // A parse or pop failure is only logged, so the page gets no error back.
            Log.w("WebPopupNavigator", "popWebView failed", ex)
        }
    }
}
