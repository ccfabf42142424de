/*
 * Builds and sends analytics events for the home page wallet bar: clicks on the coin, the wallet
 * and the QR code, plus an impression. The coin balance and the activation state are read fresh on
 * each call from the "homepage_wallet_bar" component data in DSLDataLoader. Every payload also
 * carries DSLDataLoader.layoutId. A shared flag lets the impression go out once, until
 * resetImpression clears it.
 */
package com.dalveren.app.ui.home.native_home.tracker

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.log.LogUtil

object WalletTracker {

    const val TAG: String = "WalletTrackerUtils"
    /**
     * Set after an impression is sent; while it is true, trackImpression returns without sending.
     */
    private var impressionTracked = false

    fun resetImpression() {
        impressionTracked = false
    }

    /**
     * Walks endpoint1, then data, then coin in the component JSON; a missing component or level
     * yields 0.
     */
    fun getCoinBalance() : Int {
        val wallet = DSLDataLoader.getComponentData("homepage_wallet_bar")
        val endpoint1 = wallet?.optJSONObject("endpoint1")
        val data = endpoint1?.optJSONObject("data")
        val coin = data?.optJSONObject("coin")
        return coin?.getInt("balance") ?: 0
    }

    /**
     * Follows the same path as getCoinBalance but ends at wallet.is_activated; a missing level
     * yields false.
     */
    fun isWalletActivated() : Boolean {
        val wallet = DSLDataLoader.getComponentData("homepage_wallet_bar")
        val endpoint1 = wallet?.optJSONObject("endpoint1")
        val data = endpoint1?.optJSONObject("data")
        val walletObj = data?.optJSONObject("wallet")
        return walletObj?.getBoolean("is_activated") ?: false
     }

    /**
     * Sends the current coin balance with the click, so the value reflects whatever the component
     * data holds at click time.
     */
    fun trackCoinClick(biTrackerV3: PageTracker) {
        val clickData = JsonObject().apply {
            addProperty("coin_value", getCoinBalance())
            addProperty("layout_id", DSLDataLoader.layoutId)
        }

        biTrackerV3.trackClickWithSchema(
            "coin",
            "shopee_wallet",
            clickData,
            "home",
            "event/home/click_home_shopee_wallet_coin"
        )
    }

    fun trackWalletClick(biTrackerV3: PageTracker) {
        val clickData = JsonObject().apply {
            addProperty("is_activated", isWalletActivated())
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        biTrackerV3.trackClickWithSchema(
            "wallet",
            "shopee_wallet",
            clickData,
            "home",
            "event/home/click_home_shopee_wallet_wallet"
        )
    }

    /**
     * The flag is set only after trackImpressions returns, so if building or sending the event
     * throws, a later call tries again.
     */
    fun trackImpression(biTrackerV3: PageTracker, hasQrCode: Boolean) {
        if (impressionTracked) return

        val impressionData = JsonObject().apply {
            addProperty("is_activated", isWalletActivated())
            addProperty("has_qr_code", hasQrCode)
            addProperty("coin_value", getCoinBalance())
            addProperty("layout_id", DSLDataLoader.layoutId)
        }

        LogUtil.debug(TAG, "Tracking wallet impression $impressionData")

        // Page type, section and schema id here must match the values that the click events pass
        // as separate arguments.
        val info = Info.InfoBuilder.builder()
                .withPageType("home")
                .withPageSection("shopee_wallet")
                .withSchemaId("event/home/impression_home_shopee_wallet")
        biTrackerV3.trackImpressions(info, listOf(impressionData))
        impressionTracked = true
    }

    /**
     * The QR code click carries only the layout id and no wallet state.
     */
    fun trackQrCodeClick(biTrackerV3: PageTracker) {
        LogUtil.debug(TAG, "Tracking wallet qr code click")
        val properties = JsonObject().apply {
            addProperty("layout_id", DSLDataLoader.layoutId)
        }

        biTrackerV3.trackClickWithSchema(
            "qr_code",
            "shopee_wallet",
            properties,
            "home",
            "event/home/click_home_shopee_wallet_qr_code"
        )
    }
}
