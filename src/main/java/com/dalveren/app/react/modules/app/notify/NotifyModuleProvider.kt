/*
 * Routes app-level notifications between pages and native code. notifyAppEvent looks up a native
 * processor by notify type, runs it on the message, and then dispatches the same message on the
 * SDK event bus whether or not a processor matched. forwardEventToRN wraps a web event as a type
 * and data pair and broadcasts it to all React Native instances as "didReceiveWebEvent". The
 * processors are built once with the provider and reused for every event it handles.
 */
package com.dalveren.app.react.modules.app.notify

import com.google.gson.JsonObject
import com.dalveren.addon.notify.bridge.NotifyProvider
import com.dalveren.app.react.processor.AppMonitorProcessor
import com.dalveren.app.react.processor.HomeFloatingBannerWillCloseProcessor
import com.dalveren.app.react.processor.HomeFloatingBannerWillShowProcessor
import com.dalveren.app.react.processor.OnBoardingSubmitProcessor
import com.dalveren.app.react.processor.ReactHomePageRecyclerViewMountProcessor
import com.dalveren.app.react.processor.ReactMeFeedsPageUpdateProcessor
import com.dalveren.app.react.processor.ReactPageDidMountProcessor
import com.dalveren.app.react.processor.UpgradeAppProcessor
import com.dalveren.app.web.processor.WebBAStatusChangedProcessor
import com.dalveren.app.web.processor.WebCancelOrderProcessor
import com.dalveren.app.web.processor.WebCreateNewCheckoutProcessor
import com.dalveren.app.web.processor.WebFabSectionProcessor
import com.dalveren.app.web.processor.WebFollowUserUpdateProcessor
import com.dalveren.app.web.processor.WebOnArchiveReturnProcessor
import com.dalveren.app.web.processor.WebPassDataItemShippingProcessor
import com.dalveren.app.web.processor.WebProcessor
import com.dalveren.app.web.processor.WebRateOrderProcessor
import com.dalveren.app.web.processor.WebReturnUpdateProcessor
import com.dalveren.app.web.processor.WebSplitCheckoutProcessor
import com.dalveren.app.web.processor.WebUpdateMyShopInfoProcessor
import com.dalveren.app.web.processor.WebUpdateOrderProcessor
import com.dalveren.app.web.processor.WebUpdateUserAddressProcessor
import com.dalveren.app.web.processor.WebUpdateUserInfoProcessor
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.ReactSDK
import com.dalveren.sdk.SdkRegistry
import com.dalveren.sdk.event.JsonEvent

private const val TAG = "NotifyModuleProvider"

class NotifyModuleProvider : NotifyProvider {

    /**
     * Keys are the notify type strings sent by pages; a type with no entry gets no native
     * processing but still reaches the event bus.
     */
    private val processorMap: Map<String, WebProcessor> = mapOf(
        "notifyReturnUpdate" to WebReturnUpdateProcessor(),
        "notifyFollowUserUpdate" to WebFollowUserUpdateProcessor(),
        "notifyDidCancelOrder" to WebCancelOrderProcessor(),
        "notifyDidUpdateOrder" to WebUpdateOrderProcessor(),
        "notifyDidRateOrder" to WebRateOrderProcessor(),
        "notifyDidArchiveReturn" to WebOnArchiveReturnProcessor(),
        "notifyDidSplitCheckout" to WebSplitCheckoutProcessor(),
        "notifyDidUpdateUserInfo" to WebUpdateUserInfoProcessor(),
        "notifyDidUpdateShopInfo" to WebUpdateMyShopInfoProcessor(),
        "notifyDidCreateNewCheckout" to WebCreateNewCheckoutProcessor(),
        "notifyUserBAStatusChanged" to WebBAStatusChangedProcessor(),
        "notifyDidUpdateUserAddress" to WebUpdateUserAddressProcessor(),
        "passDataItemShipping" to WebPassDataItemShippingProcessor(),
        "notifyPageDidMount" to ReactPageDidMountProcessor(),
        "notifyDidUpdateMeFeedsPage" to ReactMeFeedsPageUpdateProcessor(),
        "notifyDidChangeMeTabSection" to WebFabSectionProcessor(),
        "notifyHomePageRecyclerViewDidMount" to ReactHomePageRecyclerViewMountProcessor(),
        "notifyCloseFloatingBannerModule" to HomeFloatingBannerWillCloseProcessor(),
        "notifyDisplayFloatingBannerModule" to HomeFloatingBannerWillShowProcessor(),
        "clearSettingRedDot" to UpgradeAppProcessor(),
        "__partner_app_monitor__" to AppMonitorProcessor(),
        "clearSettingRedDot" to UpgradeAppProcessor(),
        "notifyOnBoardingSubmit" to OnBoardingSubmitProcessor()
    )

    override fun forwardEventToRN(
        type: String,
        request: JsonObject
    ) {
        // The request is stored as a JSON string, not a nested object, so JS has to parse "data"
        // again; for example type "x" with request {"a":1} gives {"type":"x","data":"{\"a\":1}"}.
        val obj = JsonObject().apply {
            addProperty("type", type)
            addProperty("data", request.toString())
        }
        // The event goes to every React instance rather than to the one that asked.
        ReactSDK.INSTANCE.emitJsEventToAll(
            "didReceiveWebEvent",
            obj.toString()
        )
    }

    override fun notifyAppEvent(
        notifyType: String?,
        notifyMessage: JsonObject?
    ) {
        // Logs the whole message payload for each event.
        LogUtil.info(TAG, "notifyType=$notifyType, notifyMessage=$notifyMessage")
        // A null or unknown notifyType finds no entry, so the lookup gives null and processing is
        // skipped.
        val processor = processorMap[notifyType]
        // The processor receives the message as it came, which may be null.
        processor?.process(notifyMessage)
        // This runs after the processor call, for every type including null and unknown ones, with
        // the message wrapped in a JsonEvent.
        SdkRegistry.getEventBus().dispatch(notifyType, JsonEvent(notifyMessage))
    }
}
