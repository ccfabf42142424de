/*
 * Tells the web page whether Google Play services can be used on the device, and offers the
 * system's repair dialog when the user can fix the problem. A bridge call runs checkPlayServices
 * with the module's context. It answers success only for ConnectionResult.SUCCESS, and otherwise
 * sends an error that carries the numeric status.
 */
package com.dalveren.app.web2.bridge.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dalveren.navigator.JsonModel
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse

class GooglePlayServicesBridge(ctx: Context) :
    BridgeModule<Any, BridgeResponse<JsonModel>>(
            ctx,
            Any::class.java,
            BridgeResponse::class.java as Class<BridgeResponse<JsonModel>>
        ) {
    override fun getModuleName(): String {
        return "areGooglePlayServicesAvailable"
    }

    /**
     * The request payload is ignored, so only the device state decides the answer. Every
     * non-success status, whether resolvable or not, becomes an error whose message embeds the raw
     * status code.
     */
    override fun onBridgeCalled(o: Any?) {
        val status = checkPlayServices(context)
        if (status == ConnectionResult.SUCCESS) {
            sendResponse(BridgeResponse.success())
            return
        }
        sendResponse(BridgeResponse.error("Play Services status: $status"))
    }

    companion object {

        @JvmStatic
        fun checkPlayServices(context: Context): Int {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
            if ((status != ConnectionResult.SUCCESS)) {
                if (googleApiAvailability.isUserResolvableError(status)) {
                    val activity = context as? Activity
                    if (activity != null) {
                        // 2404 is the request code of the resolution dialog
                        googleApiAvailability
                            .getErrorDialog(
                                activity,
                                status,
                                2404
                            )
                            ?.show()
                    }
                }
            }
            return status
        }
    }
}
