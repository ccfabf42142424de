/*
 * Wraps the OfflineManager singleton behind a feature toggle, so web code can prefetch, intercept
 * and clear offline resources without checking the toggle itself. Each entry point does nothing
 * when the toggle is off. Each call catches both Exception and Error and logs them under one tag,
 * so a failure in the offline layer never reaches the caller.
 */
package com.dalveren.app.util.weboffline

import android.webkit.WebResourceResponse
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.log.LogUtil
import com.dalveren.sz.offlinemanager.OfflineManager

object WebOfflineHelper {
    // Offline web resources are only used while this feature toggle is on.
    @JvmField
    val featureEnabled: Boolean = ShopeeApplication.get().component.featureToggleManager().isEnabled("6569f45f2fc1fc23ce80d3a5916ff778c9f8a11d74889fd3c5bda0fb621ae60a")

    fun prefetch(uri: String) {
        if (featureEnabled) {
            try {
                OfflineManager.getInstance().prefetch(uri)
            } catch (e: Exception) {
                LogUtil.logException("SZWebOfflineHelper", e)
            } catch (e2: Error) {
                LogUtil.logException("SZWebOfflineHelper", e2)
            }
        }
    }

    fun init() {
        if (featureEnabled) {
            try {
                OfflineManager.init(ShopeeApplication.get())
            } catch (e: Exception) {
                LogUtil.logException("SZWebOfflineHelper", e)
            } catch (e2: Error) {
                LogUtil.logException("SZWebOfflineHelper", e2)
            }
        }
    }

    fun clearCache() {
        if (featureEnabled) {
            try {
                OfflineManager.getInstance().clearCache()
            } catch (e: Exception) {
                LogUtil.logException("SZWebOfflineHelper", e)
            } catch (e2: Error) {
                LogUtil.logException("SZWebOfflineHelper", e2)
            }
        }
    }

    /**
     * Null comes back when the toggle is off, when the manager throws, or when the manager itself
     * returns null, so callers must treat null as a normal result.
     */
    fun interceptRequest(uri: String): WebResourceResponse? {
        var response: WebResourceResponse? = null
        if (featureEnabled) {
            try {
                response = OfflineManager.getInstance().interceptRequest(uri)
            } catch (e: Exception) {
                LogUtil.logException("SZWebOfflineHelper", e)
            } catch (e2: Error) {
                LogUtil.logException("SZWebOfflineHelper", e2)
            }
        }
        return response
    }
}
