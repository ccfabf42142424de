package com.dalveren.react.sdk.bridge.modules.app.qrcode

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.QRCodeExtractorRequest
import com.dalveren.react.sdk.bridge.protocol.QRCodeExtractorResponse

/**
 * Reads the QR code in an image for QRCodeModule.
 */
interface IQRCodeModuleProvider {
    fun extractQRCode(request: QRCodeExtractorRequest, promise: PromiseResolver<DataResponse<QRCodeExtractorResponse>>)
}
