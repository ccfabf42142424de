/*
 * Serves the React Native bridge call that starts a device-info upload. When the feature toggle is
 * on, uploadDeviceInfo creates a task id, passes the requested categories and trigger source to
 * DeviceInfoTriggerSource, and resolves the promise with that id. Progress comes back separately:
 * each processed category fires the listener, which emits UPLOAD_DEVICE_INFO_EVENT to JavaScript
 * with the category value and the task id. This lets the caller match events to the id it
 * received.
 */
package com.dalveren.app.util.datapoint.module

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.app.util.datapoint.base.triggerSource.DeviceInfoTriggerSource
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.bridge.modules.app.deviceinfo.IUploadDeviceInfoProvider
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.EventDetails
import com.dalveren.react.sdk.bridge.protocol.UploadDeviceInfoRequest
import com.dalveren.react.sdk.bridge.protocol.UploadDeviceInfoResponse
import java.util.UUID

class UploadDeviceInfoProvider(val reactContext: ReactApplicationContext): IUploadDeviceInfoProvider {
    private val TAG = "UploadDeviceInfoProvider"
    override fun uploadDeviceInfo(
        param: UploadDeviceInfoRequest,
        promise: PromiseResolver<DataResponse<UploadDeviceInfoResponse>>
    ) {
        // The gate is checked before any work. When it is off, the promise resolves with an error
        // response rather than rejecting, and no task id is created.
        if (!ShopeeApplication
                .get().component.featureToggleManager().isEnabled("6dbe50ffc8813f9d8acffdd4dad9b8997e05bfcea1cb604028ac36930569060b")) {
            promise.resolve(DataResponse.error("Feature is not available"))
            return
        }

        // A fresh random UUID for each call lets events from concurrent uploads be told apart.
        val taskId = UUID.randomUUID().toString()

        DeviceInfoTriggerSource().sendByCategories(
            DeviceInfoRequest(
                param.categories,
                param.triggerSource,
                taskId,
                object : DeviceInfoEventListener {
                    override fun onCategoryProcessed(
                        categoryType: CategoryType,
                        taskId: String
                    ) {
                        val event = DataResponse.success(
                            EventDetails(arrayOf(categoryType.value), taskId)
                        )
                        LogUtil.debug(TAG, "UploadDeviceInfoProvider ${event}")
                        // The event is sent in its toString() form, so JavaScript receives a
                        // string rather than a map.
                        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit("UPLOAD_DEVICE_INFO_EVENT", event.toString())

                    }
                })
        )

        // The response goes out as soon as sendByCategories returns, so the result for each
        // category is reported only through the emitted events.
        promise.resolve(DataResponse.success(UploadDeviceInfoResponse(taskId)))
    }

}
