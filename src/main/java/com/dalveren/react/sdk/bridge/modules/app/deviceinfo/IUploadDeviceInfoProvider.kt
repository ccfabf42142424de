package com.dalveren.react.sdk.bridge.modules.app.deviceinfo

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.UploadDeviceInfoRequest
import com.dalveren.react.sdk.bridge.protocol.UploadDeviceInfoResponse

/**
 * Starts device-information uploads for UploadDeviceInfoModule.
 */
interface IUploadDeviceInfoProvider {
    fun uploadDeviceInfo(param: UploadDeviceInfoRequest, promise: PromiseResolver<DataResponse<UploadDeviceInfoResponse>>)
}
