/*
 * Collects helpers whose behaviour depends on the app flavor. They cover WebView cookies for
 * language, device identity and the ToB token, certificate-pinning flags, web and login intents,
 * notification folder lists, layout choices, and feature-toggle API construction. Most branches
 * test isShopeePayMerchant, which compares two string literals, so every caller in a process gets
 * the same answer. Cookie setters write through the shared CookieManager singleton and then sync
 * or flush it so the values persist. The nested config objects compute their vals once, on first
 * access, and never recompute them.
 */
package com.dalveren.app.util.client

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DataStoreHolder
import com.dalveren.app.network.http.api.LegacyFeatureToggleApi
import com.dalveren.app.network.http.api.PlatformFeatureToggleApi
import com.dalveren.app.network.http.api.TobFeatureToggleApi
import com.dalveren.app.network.http.api.TobFeatureToggleV2Api
import com.dalveren.app.network.http.data.FeatureToggleResponse
import com.dalveren.app.network.request.BaseRequest
import com.dalveren.app.network.request.ToBTokenLoginRequest
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.ActivityFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.BuyerFolderBase
import com.dalveren.app.ui.actionbox2.notifolder.buyer.BuyerWalletFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.DiscussMessagesFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.FoodyFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.GamesFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.MitraUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.MyStockUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.OrderUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.PartnerUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.PayLaterFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.PromotionsFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.RatingUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.ShopeeFoodBuyerFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.ShopeeFoodFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.ShopeeMartNotiFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.ShopeeUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.buyer.SocialUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.NominationFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.PaidAdsFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerListingFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerMarketingCenterFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerOrderUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerPerformanceFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerRatingFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerReturnRefundFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerShopeeUpdatesFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.SellerWalletFolder
import com.dalveren.app.ui.actionbox2.notifolder.seller.StockListFolder
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.app.util.ServerConfig
import com.dalveren.base.sz.FeaturesProvider
import com.dalveren.core.CoreBase
import com.dalveren.core.RouteIntentFactory
import com.dalveren.core.services.IApp
import com.dalveren.log.LogUtil
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.okretrofit.ApiClientConfig
import com.dalveren.okretrofit.Call

object ClientUtil {
    private val flavorSpecs: CoreBase by lazy { FeaturesProvider.provideFlavorCore() }

    object CookieHelper {
        /**
         * Sets the language cookie.
         *
         * @param localeTag language code
         * @param refresh if need restart the app,true means restart
         */
        fun setLanguageCookie(localeTag: String, refresh: Boolean) {
            // Logs the tag before writing so a wrong language can be traced even if the cookie
            // write throws; this method has no try/catch, so failures reach the caller.
            LogUtil.info("ClientUtil", "language=$localeTag")
            // For localeTag "en" the cookie text is "language=en ;", always on the single
            // ServerConfig.COOKIE_DOMAIN rather than a caller-given domain.
            val cookieString = "language=" + localeTag + " ;"
            CookieManager.getInstance().setCookie(ServerConfig.COOKIE_DOMAIN, cookieString)
            // Uses CookieSyncManager.sync directly instead of flushCookies, so the API-level
            // switch in flushCookies does not apply here.
            CookieSyncManager.getInstance().sync()
            // The restart happens only after the cookie has been written and synced, so the
            // restarted app reads the new language.
            if (refresh) ShopeeApplication.restartApp(false)
        }

        /**
         * Persists pending cookie writes; every cookie setter below ends by calling it.
         */
        fun flushCookies() {
            try {
                // On Lollipop and later CookieManager.flush does the work, and older releases use
                // CookieSyncManager instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().flush()
                } else {
                    CookieSyncManager.getInstance().sync()
                }
            } catch (e: Throwable) {
                // Any Throwable, including errors, is logged and swallowed, so callers never see a
                // failed flush.
                LogUtil.logException("ClientUtil", e)
            }
        }

        /**
         * Sets the fingerprint and device id cookies.
         *
         * @param url Cookie Domain
         */
        fun setFingerprintCookies(url: String) {
            try {
                // The device store is looked up twice through the application component, once for
                // each value.
                val fingerprint: String = ShopeeApplication.get().getComponent().deviceStore().fingerprint
                val deviceID: String = ShopeeApplication.get().getComponent().deviceStore().deviceId
                // For url ".example.com" this gives "SPC_F=<fingerprint> ; domain= .example.com;
                // path=/;"; the device-id cookie below has the same shape.
                val fingerPrintCookieString = "SPC_F=$fingerprint ; domain= $url; path=/;"
                val deviceIdCookieString = "SPC_DID=$deviceID ; domain= $url; path=/;"

                LogUtil.debug("ClientUtil", "fingerPrint=$fingerprint, deviceId=$deviceID")
                CookieManager.getInstance().setCookie(url, fingerPrintCookieString)
                CookieManager.getInstance().setCookie(url, deviceIdCookieString)
                // Both cookies are set before a single flush, so either both are persisted
                // together or the flush failure is only logged.
                flushCookies()
            } catch (e: Exception) {
                // A failure anywhere in the block, including the device-store lookup, skips the
                // remaining cookie writes and is only logged.
                LogUtil.logException("ClientUtil", e)
            }
        }

        fun setTobTokenCookie(url: String) {
            try {
                // The cookie value is the buildType reported by the IApp service that ARouter
                // resolves; if navigation yields no service the resulting exception is caught
                // below.
                val buildType: String = ARouter.getInstance()
                    .navigation(IApp::class.java)
                    .buildType
                // For url ".delivery.example" this gives "shopee_tob_token=<buildType> ; domain=
                // .delivery.example; path=/;".
                val cookieString = "shopee_tob_token=$buildType ; domain= $url; path=/;"

                LogUtil.debug("ClientUtil", "cookieString set, domain=$url")
                CookieManager.getInstance().setCookie(url, cookieString)
                flushCookies()
            } catch (e: Exception) {
                LogUtil.logException("ClientUtil", e)
            }
        }

        fun syncFoodCookieDomain(url: String) {
            try {
                // Uri.parse does not throw on malformed text; a URL such as "abc" just yields a
                // null host.
                val host = Uri.parse(url).host
                val isFoodUrl = host?.endsWith(".delivery.example") == true
                if (isFoodUrl) {
                    // The cookie goes to the parent domain, not the full host, so every subdomain
                    // under it receives the token.
                    setTobTokenCookie(".delivery.example")
                }
            } catch (error: Throwable) {
                LogUtil.logException("ClientUtil", error)
            }
        }
    }

    /**
     * Both flags are evaluated once, when CertPinningFlags is first touched, so later changes to
     * the setting store or toggles are not seen until the process restarts.
     */
    object CertPinningFlags {
        // the region check compares fixed build values
        private val primaryCertPinningEnabled =
            if (isShopeePayMerchant && "VN" == "ID") {
                featureToggleManager.isEnabled("8ef4bfa1f29b4c125c7d2cf8c724fb0122ad2a3471bff7be7972b43617aa2c15")
            } else {
                // The primary and secondary flags read the same certPinningEnabled setting on this
                // path, so they are equal.
                ShopeeApplication.get().getComponent().settingConfigStore().certPinningEnabled()
            }

        private val secondaryCertPinningEnabled =
            if (isShopeePayMerchant && "VN" == "ID") {
                featureToggleManager.isEnabled("ad0c10ba3fe785c3e98b724eefdb7adf358adcbe01735f9536e3152393f5026b")
            } else {
                ShopeeApplication.get().getComponent().settingConfigStore().certPinningEnabled()
            }

        fun isPrimaryCertPinningEnabled(): Boolean = primaryCertPinningEnabled

        fun isSecondaryCertPinningEnabled(): Boolean = secondaryCertPinningEnabled
    }

    /**
     * All intents are built by one shared WebIntentProvider.
     */
    object NavigationHelper {
        val factory: RouteIntentFactory = WebIntentProvider()

        /**
         * Delegates to createFallbackIntent, which opens the login web page.
         */
        fun createNavigationIntent(
            context: Activity?,
            route: UrlRoute?,
            param: JsonObject?,
            jumpWithToken: Boolean
        ): Intent = factory.createFallbackIntent(context, route, param, jumpWithToken)

        /**
         * Delegates to createIntent, which opens the entry web page.
         */
        fun createWebIntent(
            context: Activity?,
            route: UrlRoute?,
            param: JsonObject?,
            jumpWithToken: Boolean
        ): Intent = factory.createIntent(context, route, param, jumpWithToken)

        /**
         * Wraps the given DataStoreHolder in a ToB token login request.
         */
        fun createLoginRequest(loginInfo: DataStoreHolder): BaseRequest = ToBTokenLoginRequest(loginInfo)
    }

    object HomeRouteConfig {

        val homeRoute: String = "home"
    }

    object NotifFolderConfig {

        /**
         * Returns the object itself, so code written against an instance can still reach this
         * singleton.
         */
        val instance: NotifFolderConfig
            get() = this

        /**
         * The list is built once on first access to NotifFolderConfig; later reads return the same
         * list.
         */
        val buyerFolders: List<BuyerFolderBase> = when {
            // ShopeeMartNotiFolder is the only entry constructed with (), and since the list is
            // built once, one instance is shared by every reader.
            isShopeePayMerchant -> listOf(
                ShopeeFoodFolder,
                BuyerWalletFolder,
                PartnerUpdatesFolder,
                MyStockUpdatesFolder,
                ShopeeMartNotiFolder(),
                MitraUpdatesFolder,
                PromotionsFolder
            )
            else -> {
                listOf(
                    PromotionsFolder,
                    SocialUpdatesFolder,
                    BuyerWalletFolder,
                    ActivityFolder,
                    PayLaterFolder,
                    ShopeeUpdatesFolder,
                    FoodyFolder,
                    RatingUpdatesFolder,
                    GamesFolder,
                    ShopeeFoodBuyerFolder,
                    OrderUpdatesFolder
                )
            }
        }

        val sellerFolders: List<SellerFolder> = when {
            // The merchant flavor shows no seller folders, so callers iterating this list do
            // nothing.
            isShopeePayMerchant -> emptyList()
            else -> {
                listOf(
                    SellerOrderUpdatesFolder,
                    SellerRatingFolder,
                    SellerReturnRefundFolder,
                    SellerListingFolder,
                    SellerWalletFolder,
                    SellerMarketingCenterFolder,
                    SellerPerformanceFolder,
                    SellerShopeeUpdatesFolder
                )
            }
        }

        /**
         * These folders are neither buyer- nor seller-specific, and the merchant flavor drops them
         * too.
         */
        val commonFolders: List<AbstractNotiFolder> = when {
            isShopeePayMerchant -> emptyList()
            else -> {
                listOf(
                    PaidAdsFolder,
                    StockListFolder,
                    DiscussMessagesFolder,
                    NominationFolder
                )
            }
        }

        val homeRoute: String = "home"

        /**
         * JvmStatic lets Java call this without going through INSTANCE.
         */
        @JvmStatic
        fun getBadgeVisibility(): Int {
                return when {
                    isShopeePayMerchant -> View.GONE
                    else -> View.VISIBLE
                }
            }

        fun getWalletTitleRes(): Int = AppStrings.noti_folder_title
    }

    /**
     * Unlike the vals in the other config objects, itemVisibility is a getter, so it is evaluated
     * on every read.
     */
    object ItemConfig {

        /**
         * The merchant flavor hides the buyer-only notification setting rows.
         */
        val itemVisibility: Int
            get() = if (isShopeePayMerchant) View.GONE else View.VISIBLE
    }

    object LayoutFlavor {

        val isNotMerchantBuild = !isShopeePayMerchant

        /**
         * Chooses a resource id from AppStrings by flavor, fixed once when LayoutFlavor is
         * initialized.
         */
        val layoutRes: Int = when {
            isShopeePayMerchant -> AppStrings.merchant_res
            else -> AppStrings.default_res
        }
    }

    /**
     * Resolved from the application component on first use, so the lookup waits until a caller,
     * such as CertPinningFlags, actually needs it.
     */
    private val featureToggleManager: FeatureToggleManager by lazy {
        ShopeeApplication.get().getComponent().featureToggleManager()
    }

    /**
     * Callers always receive a PlatformFeatureToggleApi. The merchant flavor adapts the ToB V2
     * endpoint to that interface, and otherwise Retrofit implements the interface directly.
     */
    @JvmStatic
    fun createFeatureToggleApi(retrofit: ApiClientConfig): PlatformFeatureToggleApi =
        if (isShopeePayMerchant) {
            // The adapter only forwards fetchFeatureToggles(userId) to the ToB V2 service that
            // Retrofit creates once per adapter.
            object : PlatformFeatureToggleApi {
                private val api = retrofit.create(TobFeatureToggleV2Api::class.java)

                override fun fetchFeatureToggles(
                    userId: Long
                ): Call<FeatureToggleResponse> = api.fetchFeatureToggles(userId)
            }
        } else {
            retrofit.create(PlatformFeatureToggleApi::class.java)
        }

    /**
     * Same pattern as createFeatureToggleApi, but for the legacy interface, with
     * TobFeatureToggleApi as the merchant backend.
     */
    @JvmStatic
    fun createFeatureToggleApiV0(retrofit: ApiClientConfig): LegacyFeatureToggleApi =
        if (isShopeePayMerchant) {
            object : LegacyFeatureToggleApi {
                private val api = retrofit.create(TobFeatureToggleApi::class.java)

                override fun fetchFeatureToggles(
                    userId: Long
                ): Call<FeatureToggleResponse> = api.fetchFeatureToggles(userId)
            }
        } else {
            retrofit.create(LegacyFeatureToggleApi::class.java)
        }

    // the flavor is compared as a fixed build value
    @JvmStatic
    val isShopeePayMerchant: Boolean
        get() = "SHOPEE_PAY_MERCHANT" == "SHOPEE_PAY_MERCHANT"

    /**
     * Compares two string literals, so the result is the same on every call.
     */
    @JvmStatic
    fun isShopeeFlavor(): Boolean = "SHOPEE_PAY_MERCHANT" == "SHOPEE"

    /**
     * Exposes isShopeePayMerchant as a method for Java callers.
     */
    @JvmStatic
    fun isPayMerchant(): Boolean = isShopeePayMerchant

    /** The client (buyer) build is the SHOPEE flavor. */
    @JvmStatic
    fun isClientBuild(): Boolean = isShopeeFlavor()
}
