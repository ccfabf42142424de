/*
 * Declares an abstract bridge module named uploadDeviceInfo that takes an UploadDeviceInfoRequest
 * and answers with a BridgeResponse of UploadDeviceInfoResponse, leaving the handling of the
 * request to subclasses. The raw BridgeResponse class is cast to the generic type because a Kotlin
 * class literal cannot carry type arguments.
 */
package com.dalveren.web.sdk.bridge.module.deviceinfo

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import com.dalveren.web.sdk.bridge.protocol.deviceinfo.UploadDeviceInfoRequest
import com.dalveren.web.sdk.bridge.protocol.deviceinfo.UploadDeviceInfoResponse

/**
 * Description: Upload Device Info
 */
abstract class UploadDeviceInfoBaseModule(context: Context) :
    BridgeModule<UploadDeviceInfoRequest, BridgeResponse<UploadDeviceInfoResponse>>(
        context, UploadDeviceInfoRequest::class.java,
        BridgeResponse::class.java as Class<BridgeResponse<UploadDeviceInfoResponse>>
    ) {

    override fun getModuleName(): String {
        return "uploadDeviceInfo"
    }

}
