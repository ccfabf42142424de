/*
 * Turns decoded QR code strings and any image URIs into a React Native bridge map.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdkv2.view.protocol.WritableResult

class ScanQRCodeResultV2(
    val qrCode: List<String>,
    val imageURI: List<String> = listOf()
) : WritableResult {

    /**
     * "qrCode" and "imageURI" are always set; an empty list becomes an empty array instead of an
     * absent key.
     */
    override fun getWritableMap(): WritableMap {
        return Arguments.createMap().apply {
            putArray("qrCode", Arguments.fromArray(qrCode.toTypedArray()))
            putArray("imageURI", Arguments.fromArray(imageURI.toTypedArray()))
        }
    }

}
