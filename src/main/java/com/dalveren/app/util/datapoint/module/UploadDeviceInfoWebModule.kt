/*
 * Serves the same device-info upload for the web bridge. onBridgeCalled checks the feature toggle
 * first, then rejects a null request. It then starts DeviceInfoTriggerSource with a new random
 * task id and answers the bridge call with that id. Each category that the listener reports is
 * sent back as an UPLOAD_DEVICE_INFO_EVENT message holding the category value and the task id, so
 * the page can tie events to its earlier response.
 */
package com.dalveren.app.util.datapoint.module

import android.content.Context
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.app.util.datapoint.base.triggerSource.DeviceInfoTriggerSource
import com.dalveren.log.LogUtil
import com.dalveren.web.sdk.bridge.internal.BridgeMessage
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import com.dalveren.web.sdk.bridge.module.deviceinfo.UploadDeviceInfoBaseModule
import com.dalveren.web.sdk.bridge.protocol.deviceinfo.EventDetails
import com.dalveren.web.sdk.bridge.protocol.deviceinfo.UploadDeviceInfoRequest
import com.dalveren.web.sdk.bridge.protocol.deviceinfo.UploadDeviceInfoResponse
import java.util.UUID

class UploadDeviceInfoWebModule(context: Context) : UploadDeviceInfoBaseModule(context) {
    private val TAG = "UploadDeviceInfoWebModule"
    override fun onBridgeCalled(request: UploadDeviceInfoRequest?) {
        // The toggle check comes first, so a null request made while the feature is off gets the
        // unavailable error rather than the processing error.
        if (!ShopeeApplication
                .get().component.featureToggleManager().isEnabled("6dbe50ffc8813f9d8acffdd4dad9b8997e05bfcea1cb604028ac36930569060b")) {
            sendResponse(BridgeResponse.error("Feature is not available"))
            return
        }
        if (request == null) {
            sendResponse(BridgeResponse.error("Error while processing request"))
            return
        }
        val taskId = UUID.randomUUID().toString()
        DeviceInfoTriggerSource().sendByCategories(
            DeviceInfoRequest(
                request.categories,
                request.triggerSource,
                taskId,
                object : DeviceInfoEventListener {
                    override fun onCategoryProcessed(
                        categoryType: CategoryType,
                        taskId: String
                    ) {
                        val event = BridgeResponse.success(
                            EventDetails(arrayOf(categoryType.value), taskId)
                        )
                        LogUtil.debug(TAG, "UploadDeviceInfoWebModule ${event}")
                        // If no handler is attached when a category finishes, getHandler() returns
                        // null and that event is dropped without any error.
                        getHandler()?.emitEvent(
                            BridgeMessage.forEvent( "UPLOAD_DEVICE_INFO_EVENT",
                            event))
                    }
                })
        )

        // This success response is sent once sendByCategories returns. Results for each category
        // arrive only through the emitted events.
        sendResponse(BridgeResponse.success(UploadDeviceInfoResponse(taskId)))
    }
}
