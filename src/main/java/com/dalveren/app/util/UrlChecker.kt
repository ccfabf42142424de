/*
 * Classifies URL strings into three kinds: Play Store links whose id is this app's package or one
 * of a fixed set of other package ids, http-prefixed strings, and links to the country domain's
 * login or forgot-password paths. Each check returns false for null.
 */
package com.dalveren.app.util

import android.net.Uri
import com.dalveren.app.application.ShopeeApplication

object UrlChecker {

    @JvmStatic
    fun isPlayStoreLink(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        val parsedUrl = Uri.parse(url)
        if ("market" != parsedUrl.scheme &&
            "play.google.com" != parsedUrl.host
        ) {
            return false
        }
        val appId = parsedUrl.getQueryParameter("id") ?: ""
        val packageName = ShopeeApplication.get().packageName
        return packageName == appId || externalBankPackages.contains(appId)
    }

    private val externalBankPackages = hashSetOf(
        "com.scb.phone",
        "sg.ndi.sp",
        "com.kasikorn.retail.mbanking.wap",
        "id.co.bankbkemobile.digitalbank",
        "com.bbl.mobilebanking"
    )

    fun ignoreCode(code: Int) {
    }

    @JvmStatic
    fun isHttpUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        return url.startsWith("https") || url.startsWith("http")
    }

    private val loginPaths = listOf("buyer/login", "forgot_password")

    @JvmStatic
    fun isCountryDomainLink(url: String?): Boolean {
        // Dots are escaped so they match literally; a URL matches when the base is followed
        // directly by a listed path anywhere inside it.
        val escapedBaseUrl = Const.COUNTRY_DOMAIN_BASE.replace(".", "\\.")
        return loginPaths.any {
            val regex = Regex(""".*${escapedBaseUrl}${it}.*""")
            url?.matches(regex) == true
        }
    }
}
