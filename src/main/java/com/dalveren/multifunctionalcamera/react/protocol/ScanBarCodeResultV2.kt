/*
 * Turns decoded barcode strings and any image URIs into a React Native bridge map.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdkv2.view.protocol.WritableResult

class ScanBarCodeResultV2(
        val barCode: List<String>,
        val imageURI: List<String> = listOf()
) : WritableResult {

    /**
     * Both keys are always written and list order is kept; with the default, "imageURI" is an
     * empty array rather than a missing key.
     */
    override fun getWritableMap(): WritableMap {
        return Arguments.createMap().apply {
            putArray("barCode", Arguments.fromArray(barCode.toTypedArray()))
            putArray("imageURI", Arguments.fromArray(imageURI.toTypedArray()))
        }
    }
}
