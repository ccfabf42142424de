/*
 * Decides whether a URL's host may be opened as a deep link. isWhitelistedUrl rejects a blank
 * host, accepts the app's own domain or its subdomains, and otherwise checks the domain list from
 * the setting config store. isWhitelistedUrlSafely turns any thrown error into a logged false.
 */
package com.dalveren.app.ui.proxy

import android.net.Uri
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.ServerConfig
import com.dalveren.log.LogUtil

object DeepLinkWhiteListUrlHelper {

    @JvmField
    val whiteListByCountry: Map<String, List<String>> = mapOf(
        "BR" to listOf(
            "ebanx.com",
            "short-link.example",
            "ebanxpay.com"
        ),
        "ID" to listOf("wallet-id.example", "akulaku.com", "surveymonkey.com",
            "short-link.example"
        ),
        "MX" to listOf("ebanx.com"),
        "MY" to listOf(
            "wallet-my.example",
            "credit-my.example",
            "vaksincovid.gov.my",
            "maybank2u.com.my",
            "ebelia.gov.my",
            "jtexpress.com.my"
        ),
        "PH" to listOf(
            "dragonpay.ph",
            "lpg-form-phbi.web.app",
            "credit-ph.example",
            "wallet-ph.example"
        ),
        "SG" to listOf("wallet-sg.example"),
        "TH" to listOf("credit-th.example",
            "wallet-th.example"),
        "TW" to listOf(
            "txp.rs",
            "short-link.example",
            "short-link-tw.example",
            "docs.google.com",
            "credit-tw.example"
        ),
        "VN" to listOf("wallet-vn.example",
            "ecomobi.com",
            "food-vn.example"),
        "default" to listOf())

    @JvmStatic
    fun isWhitelistedUrl(url: String): Boolean {
        // Parse failures are logged and count as not allowed.
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            LogUtil.logException("DeepLinkWhiteListUrlHelper", e)
            return false
        }

        val host = uri?.host

        // if host empty or null, return false
        if (host == null || host.isBlank())
            return false

        // Pattern match to the app's own domain
        val appDomain = ServerConfig.DOMAIN.removePrefix(".")
        if (isSameOrSubdomain(host, appDomain))
            return true

        // whitelist from the setting config store
        val regex = ShopeeApplication.get().component.settingConfigStore().deepLinkUrlWhiteList ?: emptyList()

        // Pattern match to whitelisted domains: the host itself or one of its subdomains
        return if (regex.isEmpty()) false
        else regex.any { domain ->
            val pattern = "(^|[.])${Regex.escape(domain)}$".toRegex()
            pattern.find(host) != null
        }
    }

    /**
     * Host "m.shop.example" passes for "shop.example", but "badshop.example" does not. An empty
     * domain never matches.
     */
    private fun isSameOrSubdomain(host: String, domain: String): Boolean {
        if (domain.isEmpty()) return false
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }

    /**
     * Catches Throwable, so failures in the config store lookup also end as false.
     */
    @JvmStatic
    fun isWhitelistedUrlSafely(url: String): Boolean {
        return try {
            isWhitelistedUrl(url)
        } catch (t: Throwable) {
            LogUtil.logException("DeepLinkWhiteListUrlHelper", t)
            false
        }
    }
}
