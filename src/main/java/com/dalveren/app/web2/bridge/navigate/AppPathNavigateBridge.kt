/*
 * Navigates to an in-app path requested by the web page through the injected AppCoordinator.
 * Injection runs in init and casts the context to ComponentProvider with a WebBridgeSdkInjector
 * component, so any other context makes construction throw ClassCastException.
 */
package com.dalveren.app.web2.bridge.navigate

import android.app.Activity
import android.content.Context
import com.dalveren.app.services.web.WebActionBarProvider
import com.dalveren.app.util.AppCoordinator
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector
import com.dalveren.web.sdk.bridge.module.navigation.NavigateAppPathBaseModule
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateAppPathRequest
import javax.inject.Inject

class AppPathNavigateBridge(context: Context) : NavigateAppPathBaseModule(context) {

    @Inject
    lateinit var appPathHelper: AppCoordinator

    init {
        ((context as ComponentProvider<*>).component as WebBridgeSdkInjector).injectNavigateModule(this)
    }

    override fun onBridgeCalled(request: NavigateAppPathRequest?) {
        request ?: return
        // When isTransparentPopup is set, the host's action bar is made visible, but only if the
        // context implements WebActionBarProvider.
        if (request.isTransparentPopup) {
            (context as? WebActionBarProvider)?.setActionBarVisible(true)
        }
        appPathHelper.navigate(request.path, request.params, request.isPopSelf)
        // With isPopSelf, the hosting Activity finishes with no transition animation once
        // navigation has been started; the same flag is also passed to navigate.
        if (request.isPopSelf) {
            (context as? Activity)?.apply {
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }
}
