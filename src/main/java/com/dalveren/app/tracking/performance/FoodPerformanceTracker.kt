/*
 * Collects one launch-timing record for the merchant-food page in a single shared
 * FoodPerformanceData and saves it as JSON. A begin call, or an open by route or notification,
 * clears the record, sets a launch type and stamps the native start. Bundle-load marks can be set
 * at any time. finishTracking then stamps the native end, saves and clears again. requestReset
 * defers a clear until the next merchant-food route or notification open.
 */
package com.dalveren.app.tracking.performance

import android.content.Intent
import com.google.gson.annotations.SerializedName
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.util.GsonUtil

object FoodPerformanceTracker {

    /** The tracker itself, as the Java callers name it (FoodPerformanceTracker.instance). */
    @JvmField
    val instance: FoodPerformanceTracker = this

    /**
     * Set by requestReset and consumed only by onRouteOpened and by the notification branch of
     * recordOpenByPushIntent.
     */
    private var resetRequested = false
    private var currentData = FoodPerformanceData()
    data class FoodPerformanceData(
        @SerializedName("launch_type")
        var launchType: Int = 0,
        @SerializedName("is_app_cold_boot")
        var isAppColdBoot: Boolean = false,
        @SerializedName("is_rn_cold_boot")
        var isRNColdBoot: Boolean = false,
        @SerializedName("native_start_timestamp")
        var nativeStartTimestamp: Long = 0,
        @SerializedName("native_end_timestamp")
        var nativeEndTimestamp: Long = 0,
        @SerializedName("bundle_begin_timestamp")
        var rnBundleBeginLoadTimestamp: Long = 0,
        @SerializedName("bundle_complete_timestamp")
        var rnBundleCompleteLoadTimestamp: Long = 0,
    )

    /**
     * Log format:
     * {
     *   "launch_type": 0,
     *   "is_app_cold_boot": false,
     *   "is_rn_cold_boot": false,
     *   "native_start_timestamp": 0,
     *   "native_end_timestamp": 0,
     *   "bundle_begin_timestamp": 0,
     *   "bundle_complete_timestamp": 0
     * }
     */
    fun toJsonString(): String? {
        return GsonUtil.GSON.toJson(currentData)
    }

    fun isAppColdBoot() = currentData.isAppColdBoot

    fun isResetRequested() = resetRequested

    fun setAppColdBoot(isAppColdBoot: Boolean) {
        currentData.isAppColdBoot = isAppColdBoot
    }

    fun setRNColdBoot(isRNColdBoot: Boolean) {
        currentData.isRNColdBoot = isRNColdBoot
    }

    fun setLaunchType(type: Int) {
        currentData.launchType = type
    }

    fun recordNativeEnd() {
        currentData.nativeEndTimestamp = System.currentTimeMillis()
    }

    fun recordNativeStart() {
        currentData.nativeStartTimestamp = System.currentTimeMillis()
    }

    fun beginBackgroundLaunch() {
        resetData()
        setLaunchType(1)
        recordNativeStart()
    }

    fun beginForegroundLaunch() {
        resetData()
        setLaunchType(4)
        recordNativeStart()
    }

    fun beginSecondaryLaunch() {
        resetData()
        setLaunchType(5)
        recordNativeStart()
    }

    /**
     * Matches any route containing "merchant-food". Once the app cold-boot flag is set, the native
     * start is left alone so whatever start was stamped before is kept; otherwise the open time
     * becomes the start.
     */
    fun onRouteOpened(route: String?): Boolean {
        if (route?.contains("merchant-food") == true) {
            if (isResetRequested()) {
                resetData()
                resetRequested = false
            }
            setLaunchType(2)
            if (!isAppColdBoot()) {
                recordNativeStart()
            }
            return true
        }
        return false
    }

    /**
     * Only a notification open (KEY_FROM_NOTI) starts a type-3 record. A merchant-food redirect
     * flagged as a deeplink leaves the record untouched, and every other non-null intent,
     * including one with no redirect, clears it.
     */
    fun recordOpenByPushIntent(requestIntent: Intent?) {
        if (requestIntent == null) return
        LogUtil.info("FoodPerformance", "recordOpenByPN: requestIntent=${requestIntent.extras}")
        val redirectUrl = requestIntent.getStringExtra("redirect")
        if (redirectUrl?.contains("merchant-food") == true) {
            if (requestIntent.getBooleanExtra("KEY_FROM_NOTI", false)) {
                if (isResetRequested()) {
                    resetData()
                    resetRequested = false
                }
                setLaunchType(3)
                if (!isAppColdBoot()) {
                    recordNativeStart()
                }
            } else if (!requestIntent.getBooleanExtra("KEY_FROM_DEEPLINK", false)) {
                resetData()
            }
        } else {
            resetData()
        }
    }

    fun requestReset() {
        resetRequested = true
    }

    fun markRnBundleBegin() {
        currentData.rnBundleBeginLoadTimestamp = System.currentTimeMillis()
    }

    fun markRnBundleComplete() {
        currentData.rnBundleCompleteLoadTimestamp = System.currentTimeMillis()
    }

    /**
     * Keeps both bundle-load timestamps, so a bundle mark made before a reset still appears in the
     * next saved record; every other field returns to its default.
     */
    fun resetData() {
        currentData = FoodPerformanceData(
            rnBundleBeginLoadTimestamp = currentData.rnBundleBeginLoadTimestamp,
            rnBundleCompleteLoadTimestamp = currentData.rnBundleCompleteLoadTimestamp
        )
    }

    /**
     * The reset runs even when saving fails, since saveFoodPerformance catches every Throwable.
     */
    fun finishTracking(route: String?) {
        saveFoodPerformance(route)
        resetData()
    }

    private fun saveFoodPerformance(page: String?) {
        // Needs an exact "merchant-food" page, unlike the contains checks in the open methods.
        if ("merchant-food" != page) return
        try {
            // Stamped before serializing so the saved JSON carries the end time. The costs are
            // only logged: native start 1,000 and end 1,450 give 450.
            recordNativeEnd()
            val saveData = toJsonString()
            if (saveData != null) {
                LogUtil.info("FoodPerformance", "saveFoodPerformanceDataInternal=$saveData")
                val nativeCost = currentData.nativeEndTimestamp - currentData.nativeStartTimestamp
                val bundleCost = currentData.rnBundleCompleteLoadTimestamp - currentData.rnBundleBeginLoadTimestamp
                LogUtil.info("FoodPerformance", "native cost=$nativeCost, bundle cost=$bundleCost")
                ShopeeApplication.get().component.dataStoreAddon().getProvider().save("food_performance_data", saveData, false)
            }
        } catch (e: Throwable) {
            LogUtil.logException("FoodPerformance", e)
        }
    }
}
