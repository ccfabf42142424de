/*
 * Bundles scanned codes and optional image URIs into one bridge map. fromMode tells the JS side
 * whether the codes came from QR or barcode scanning.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdkv2.view.protocol.WritableResult

class ScanAutoResultV2(
    val code: List<String>,
    val fromMode: Int,
    val imageURI: List<String> = listOf()
) : WritableResult {

    /**
     * Both lists become bridge arrays in their original order; imageURI defaults to empty, so the
     * "imageURI" key is always present.
     */
    override fun getWritableMap(): WritableMap {
        return Arguments.createMap().apply {
            putInt("fromMode", fromMode)
            putArray("code", Arguments.fromArray(code.toTypedArray()))
            putArray("imageURI", Arguments.fromArray(imageURI.toTypedArray()))
        }
    }

    companion object {
        const val FROM_QR_CODE = 1
        const val FROM_BAR_CODE = 2
    }
}
