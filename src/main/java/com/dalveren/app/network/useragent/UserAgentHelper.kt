/*
 * Appends fixed tokens (an app type and the React bundle version) to a User-Agent string.
 */
package com.dalveren.app.network.useragent

import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.services.react.IReactApplication

object UserAgentHelper {
    /**
     * Built once when the object first loads, so the bundle version is read a single time per
     * process.
     */
    private val defaultHeaders = listOf(
        "app_type=2",
        "shopee_rn_bundle_version=" +
                ARouter.getInstance().navigation(IReactApplication::class.java).getRNVersionForLogin()
    )

    @JvmStatic
    fun appendHeaders(userAgent: String?): String {
        val appendedUserAgent = StringBuilder(userAgent ?: "")

        defaultHeaders.forEach {
            appendedUserAgent.append(" $it")
        }

        // With a null agent, the leading space before the first token is trimmed away.
        return appendedUserAgent.toString().trim()
    }
}
