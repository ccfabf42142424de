/*
 * Reports the outcome of a page-launch check. reportLaunch logs the result and always runs
 * reportBlankPage first, which sends a non-fatal exception when the result marks the page blank.
 * Then, only for page ids found in pageTrackingNames, it emits a tracking event that carries the
 * detection end type. The mapped name becomes the event's page type.
 */
package com.dalveren.app.apm.pagemonitor

import com.google.gson.JsonObject
import com.dalveren.app.apm.pagemonitor.data.PageLoadingInfo
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.tracking.trackingv3.model.TrackingEvent
import com.dalveren.app.tracking.trackingv3.model.UserActionV3
import com.dalveren.log.LogUtil
import com.dalveren.util.FlagHolder

internal object PageMonitorReporter {

    /**
     * Maps a page id to the page type used in tracking; any page id not listed here gets no
     * tracking event.
     */
    private val pageTrackingNames = mapOf(
        "@shopee-rn/merchant-food/HOME" to "shopee_pay_merchant_foody_order_list",
        "@shopee-rn/merchant-food/ORDER_DETAIL" to "shopee_pay_merchant_foody_order_details"
    )

    fun reportLaunch(pageId: String, launchResult: PageLoadingInfo) {
        LogUtil.info(
            "PageMonitorTMSReporter",
            "report, pageId=$pageId, launchResult=$launchResult"
        )

        reportBlankPage(pageId, launchResult)

        pageTrackingNames[pageId]?.let {
            // When the flag is enabled the tracking event is skipped; the blank-page report has
            // already run by then. The return leaves reportLaunch itself, not just the let block.
            if (FlagHolder.getEnabled()) {
                return
            }
            val data = JsonObject()
            data.addProperty("launch_state", launchResult.detectionEndType)
            val event = TrackingEvent(
                "page_monitor_tms",
                Info.action(
                    "action_page_launch",
                    Info.InfoBuilder.builder().withPageType(it),
                    data
                )
            )
            UserActionV3.create(event).log()
        }
    }

    private fun reportBlankPage(pageId: String, launchResult: PageLoadingInfo) {
        // detectionEndType 为 1 时表示页面空白
        if (launchResult.detectionEndType == 1) {
            // Swallows any failure from getting the client or logging, so a failed report never
            // propagates into reportLaunch's caller.
            runCatching {
                ShopeeApplication.get().component.fabricClient()
                    .logException(
                        Exception(
                            "page load blank, pageId=$pageId, launchResult=$launchResult"
                        )
                    )
            }
        }
    }
}
