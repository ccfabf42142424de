/*
 * Turns the scanned QR code strings into a bridge map holding one array, in list order, under
 * qrCode.
 */
package com.dalveren.react.sdk.view.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class ScanQRCodeResult(val qrCode: List<String>) : WritableResult {

    override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
        putArray("qrCode", Arguments.fromArray(qrCode.toTypedArray()))
    }
}
