/*
 * Gets and caches an offline token. requestOfflineToken reports true at once if a non-empty token
 * is already stored under "SPC-B-OFT". Otherwise it sends a GetOfflineTokenReq built from the
 * given tob token, and OfflineTokenCallback saves a non-empty result and reports the outcome
 * through the same callback. The stored token is read and written through the application's data
 * store provider.
 */
package com.dalveren.app.network.processors.extended

import auth_server.Auth
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.exception.LoginException
import com.dalveren.core.net.ApiUrls
import com.dalveren.core.net.CommonHttpListener
import com.dalveren.core.net.NewHttpManager
import com.dalveren.log.LogUtil

object OfflineTokenHelper {

    @JvmStatic
    fun getOfflineToken(): String? {
        return ShopeeApplication.get()
            .component.dataStoreAddon().provider.load("SPC-B-OFT")
    }

    fun saveOfflineToken(offlineToken: String) {
        ShopeeApplication.get().component.dataStoreAddon().provider.save(
            "SPC-B-OFT",
            offlineToken,
            true
        )

    }

    /**
     * Request Tob-Offline-Token
     */
    fun requestOfflineToken(tobToken: String?, onResult: (Boolean) -> Unit) {
        // A null or empty stored token both lead to a network request; any non-empty stored value
        // counts as valid without being checked.
        if (!getOfflineToken().isNullOrEmpty()) {
            onResult(true)
            return
        }

        LogUtil.info("OfflineTokenHelper", "requestOfflineToken")

        // A null tobToken is passed straight to the builder unchanged.
        val req = Auth.GetOfflineTokenReq.newBuilder().apply {
            setTobToken(tobToken)
        }.build()

        NewHttpManager.INSTANCE.request(
            ApiUrls.OfflineTokenUrls.offlineTokenUrl,
            req,
            OfflineTokenCallback(onResult)
        )
    }

    class OfflineTokenCallback(
        private val onResult: (Boolean) -> Unit
    ) : CommonHttpListener<Auth.GetOfflineTokenResp.Data>() {

        override fun onErrorResult(code: Int, message: String?) {
            // The caller is told of the failure before the exception is logged, so a throwing
            // onResult would skip the report.
            onResult(false)
            //report exception
            val msg = "code=$code, message=$message"
            ShopeeApplication.get().component.fabricClient().logException(LoginException(msg))
        }

        override fun onSuccessData(data: Auth.GetOfflineTokenResp.Data) {
            super.onSuccessData(data)
            // A successful response with an empty token counts as failure and nothing is saved, so
            // the next call sends a new request.
            if (data.offlineToken.isEmpty()) {
                onResult(false)
            } else {
                //save Offline-Token
                saveOfflineToken(data.offlineToken)
                onResult(true)
            }
        }

    }
}
