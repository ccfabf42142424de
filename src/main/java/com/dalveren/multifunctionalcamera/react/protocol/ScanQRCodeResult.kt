/*
 * Reports decoded QR code strings to React as a map with one qrCode array; list order is kept and
 * an empty list gives an empty array.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdk.view.protocol.WritableResult

class ScanQRCodeResult(val qrCode: List<String>) : WritableResult {
    override fun getWritableMap(): WritableMap {
        val array = Arguments.fromArray(qrCode.toTypedArray())
        return Arguments.createMap().apply {
            putArray("qrCode", array)
        }
    }
}
