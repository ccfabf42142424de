/*
 * Picks string keys for home-page modules from the home JSON and from app state. Each method
 * inspects "endpoint1.data", the logged-in user, a feature toggle or the locale, and returns a
 * named variant or a disable key. The companion builds file URLs from hashes and normalises color
 * strings. supportGIF checks the OS level and device memory through a DeviceInfoProvider built
 * from the constructor's context. No mutable state is shared between calls.
 */
package com.dalveren.app.ui.home.native_home

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.helper.LanguageHelper
import com.dalveren.libdeviceinfo.common.v1.DeviceInfoProvider
import org.json.JSONObject

@Keep
class MappingRules(val context: Context) {

    /**
     * The key depends on how many entries sit in the first banner's "data" array: 1 to 3 map to a
     * key, and 0, more than 3, or a missing path give "".
     */
    fun skinnyBarType(data: JSONObject): String {
        data.optJSONObject("endpoint1")?.optJSONObject("data")?.optJSONArray("banners")
            ?.let {
                return when (it.optJSONObject(0)?.optJSONArray("data")?.length()) {
                    1 -> "skinny_banners_1"
                    2 -> "skinny_banners_2"
                    3 -> "skinny_banners_3"
                    else -> ""
                }
            }
        return ""
    }

    fun isChineseLanguage(): Boolean {
        return LanguageHelper.isChineseLocale()
    }

    fun isNotEmptyString(s: String?): Boolean {
        return !s.isNullOrEmpty()
    }

    fun getLanguageCode(): String {
        return ShopeeApplication.get().component.deviceStore().localeTag
    }

    /**
     * Logged-out users can still get the bar. It is disabled for a logged-in user without a wallet
     * provider object, or whenever the toggle is off.
     */
    fun enableWalletCoinBar(): String {
        val component = ShopeeApplication.get().component
        val userInfo = component.loggedInUser()
        val featureToggleManager = component.featureToggleManager()

        val loggedIn = userInfo.isLoggedIn
        val buyerWalletProvider = userInfo.buyerWalletProviderObj
        // the toggle defaults to enabled in these markets
        val isFeatureToggle =
            if ("VN" == "ID" || "VN" == "TH" || "VN" == "VN" || "VN" == "MY" || "VN" == "SG" || "VN" == "PH") {
                featureToggleManager.isEnabledOrDefault(
                    "1c6db5a39a7625281d135167818e5f5948aed320a7059565c3a43bf6bb32584e",
                    true
                )
            } else {
                featureToggleManager.isEnabledOrDefault(
                    "1c6db5a39a7625281d135167818e5f5948aed320a7059565c3a43bf6bb32584e",
                    false
                )
            }

        return if ((loggedIn && buyerWalletProvider == null) || !isFeatureToggle) {
            "disable_wallet_bar"
        } else {
            "wallet_bar_1"
        }
    }

    /**
     * Each section counts only when its list has at least 4 entries. For example, 5 products, 2
     * collections and no shops section give "campaign_modules_1"; all three at 4 or more give
     * "campaign_modules_2".
     */
    fun homeCampaignModuleType(rootData: JSONObject): String {
        var products = false
        var collections = false
        var shops = false

        rootData.optJSONObject("endpoint1")?.optJSONObject("data")?.optJSONObject("featured_products")
            ?.optJSONArray("items")?.let {
                products = it.length() >= 4
            }

        rootData.optJSONObject("endpoint1")?.optJSONObject("data")?.optJSONObject("featured_collections")
            ?.optJSONArray("collections")?.let {
                collections = it.length() >= 4
            }

        rootData.optJSONObject("endpoint1")?.optJSONObject("data")?.optJSONObject("featured_shops")
            ?.optJSONArray("shops")?.let {
                shops = it.length() >= 4
            }

        return if (products && collections && shops) {
            return "campaign_modules_2"
        } else if (products || collections || shops) {
            "campaign_modules_1"
        } else {
            "disable_campaign_modules"
        }
    }

    /**
     * The input is ignored, and the same key is returned on every call.
     */
    fun enableLandingPage(rootData: JSONObject): String {
        return "landing_page_banners_1"
    }

    /**
     * The default is the disable key. The zone key is chosen when the data has no "banner" object,
     * lacks "welcome_items", or has "top_visual"; a missing endpoint or data object keeps the
     * default.
     */
    fun enableNewUserZone(root: JSONObject): String {
        var zoneType = "disable_new_user_zone_1"

        val component = ShopeeApplication.get().component
        val userInfo = component.loggedInUser()

        val loggedIn = userInfo.isLoggedIn

        root.optJSONObject("endpoint1")?.let { endpoint ->
            endpoint.optJSONObject("data")?.let { data ->
                val welcomeItems = data.optJSONObject("welcome_items")
                val topVisual = data.optJSONObject("top_visual")

                if (data.optJSONObject("banner") == null || welcomeItems == null || topVisual != null) {
                    zoneType = "new_user_zone_1"
                }
            }
        }

        return zoneType
    }

    companion object {
        const val TWO_GB = 2147483648

        /**
         * image url
         */
        @JvmStatic
        fun generateFullUrl(imageId: String): String {
            return buildFileUrl(imageId)
        }

        @JvmStatic
        fun buildFileUrl(hash: String): String {
            // An empty hash gives "" instead of a bare base URL.
            if (hash.isEmpty()) {
                return ""
            }
            return "http://files.example/file/" + hash
        }

        /**
         * The "transparent" check ignores case, so "Transparent" becomes "#00ffffff", a color with
         * zero alpha. Any other non-empty string is returned unchanged.
         */
        fun colorOrDefault(color: String, default: String): String {
            if (color.isEmpty()) {
                return default
            }

            if (color.lowercase() == "transparent") {
                return "#00ffffff"
            }
            return color
        }

    }

    private val deviceInfo = DeviceInfoProvider(context)
    fun supportGIF(): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT
        // Both limits are strict: the OS must be above N, and memory must exceed TWO_GB. A device
        // with exactly TWO_GB returns false.
        return sdkVersion > Build.VERSION_CODES.N && deviceInfo.totalMemorySize() > TWO_GB
    }
}
