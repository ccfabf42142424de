package com.dalveren.app.util.zenbedex

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.log.LogUtil

/**
 * Hands out the device blackbox token that requests carry for a scene (e.g. "CMD_CLIENT_STATS").
 * The token is the device fingerprint, the same value the web getBlackbox bridge (ZenbeDexModule)
 * answers with; "" while the device has none.
 */
object ZenbedexHelper {
    private const val TAG = "ZenbedexHelper"

    @JvmStatic
    fun getToken(scene: String): String {
        val token = ShopeeApplication.get().component.deviceStore().fingerprint ?: ""
        if (token.isEmpty()) {
            LogUtil.debugFormatted(TAG, "no blackbox for %s", scene)
        }
        return token
    }
}
