/*
 * Routes "navigateAppRL" web bridge calls to a NavigateAppRlHandler, passing the request's path
 * and params, and also forwards activity results to that same handler.
 */
package com.dalveren.sz.livechat.addon.navigateapprl.bridge.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalveren.sz.livechat.addon.common.CommonBridge
import com.dalveren.sz.livechat.addon.navigateapprl.NavigateAppRlHandler
import com.dalveren.sz.livechat.addon.navigateapprl.proto.NavigateAppRlRequest

class NavigateAppRlBridge(context: Context, @JvmField val navigator: NavigateAppRlHandler) : CommonBridge<NavigateAppRlRequest, Void>(context, NavigateAppRlRequest::class.java, Void::class.java) {
    override fun onBridgeCalled(request: NavigateAppRlRequest?) {
        // A null request is ignored, so nothing is navigated and no response is sent.
        request?.run {
            // Every call from this bridge passes false as the third argument.
            navigator.navigateToPath(path, params, false)
        }
    }

    /**
     * Every activity result is handed over unchanged, whatever its request code.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        navigator.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun getModuleName(): String {
        return "navigateAppRL"
    }
}
