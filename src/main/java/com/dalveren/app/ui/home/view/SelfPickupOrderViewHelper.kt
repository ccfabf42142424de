/*
 * Decides whether to show a self-pickup order tooltip and shows it over a given view. Tapping it
 * opens the merchant settings screen with selfPickupAutoOn set to true, then dismisses it.
 * Visibility needs a stored flag of "1" plus a per-store first-check timestamp, kept as JSON in
 * the data store, so the tip lasts one week per store. shouldShowTips records that timestamp on
 * its first true check for a store, so the check itself starts the week.
 */
package com.dalveren.app.ui.home.view

import android.app.Activity
import android.view.View
import androidx.annotation.Keep
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.core.services.IApp
import com.dalveren.home.HomeStrings
import com.dalveren.log.LogUtil
import com.dalveren.navigator.NavigationPath
import com.dalveren.react.sdk.util.GsonUtil
import com.dalveren.uicomponents.TooltipPopup

class SelfPickupOrderViewHelper(private val context: Activity) {
    private companion object {
        const val KEY_PICKUP_ORDER_TIPS_BEGIN_TIME = "PICKUP_ORDER_TIPS_BEGIN_TIME"
        const val KEY_PICKUP_ORDER_TIPS = "IS_SHOW_PICKUP_ORDER_TIPS"
        /**
         * These are Int values: 86,400,000 per day and 604,800,000 per week, both within Int
         * range.
         */
        const val DAY_MILLIS = 24 * 60 * 60 * 1000
        const val WEEK_MILLIS = 7 * DAY_MILLIS
    }

    private var tooltip: TooltipPopup? = null

    private fun onTooltipClick(v: View) {
        runCatching {
            openSettings()
            dismissTooltip()
        }
    }

    fun dismissTooltip() {
        runCatching {
            tooltip?.dismiss()
        }
    }

    fun openSettings() {
        ShopeeApplication.get().component.navigator()
            .push(context, NavigationPath.fromRoute("rn/@shopee-rn/merchant-food/SETTINGS"), JsonObject().apply {
                addProperty("selfPickupAutoOn", true)
            })
    }

    fun shouldShowTips(): Boolean {
        return ShopeeApplication.get().component.dataStoreAddon().provider.run {
            (load(KEY_PICKUP_ORDER_TIPS) == "1")
                .also { if (it) {
                    val keyValuesStr = load(KEY_PICKUP_ORDER_TIPS_BEGIN_TIME)
                    // A missing stored string, or a null result or null map from parsing, falls
                    // back to an empty map.
                    val keyValues =
                        (if (keyValuesStr == null) HashMap<String, Long>() else GsonUtil.fromJson(
                            keyValuesStr,
                            KeyValues::class.java
                        )?.keyValue)
                            ?: HashMap()
                    val storeId =
                        ARouter.getInstance().navigation(IApp::class.java).storeId ?: ""
                    val firstShowTimestamp = keyValues[storeId]
                    LogUtil.info(
                        "SelfPickupOrderViewHelper",
                        "storeId=$storeId firstShowTimestamp=$firstShowTimestamp"
                    )
                    val currentTs = System.currentTimeMillis()
                    // On the first check for this store, the current time is stored and the method
                    // returns the true flag from also.
                    if (firstShowTimestamp == null) {
                        keyValues[storeId] = currentTs
                        save(
                            KEY_PICKUP_ORDER_TIPS_BEGIN_TIME,
                            GsonUtil.toJson(KeyValues().apply { this.keyValue = keyValues }),
                            true
                        )
                    } else {
                        // This is a non-local return out of the inline lambdas. Example: first
                        // check at T and a later check at T+3 days gives 259,200,000 <
                        // 604,800,000, so true; at T+8 days it gives false.
                        return currentTs - firstShowTimestamp < WEEK_MILLIS
                    }
                } }
        }
    }

    fun showTooltip(v: View, above: Boolean) {
        // Returns early while a tooltip is showing, so a second popup is not stacked on it.
        if (tooltip?.isShowing() == true) return
        if (!shouldShowTips()) return
        tooltip = TooltipPopup(context, HomeStrings.DEFAULT, above)
        tooltip!!.setOnPopupClickListener(::onTooltipClick)
        runCatching {
            tooltip!!.showAt(v, 0)
        }
    }

    @Keep
    class KeyValues {
        var keyValue: HashMap<String, Long>? = null
    }
}
