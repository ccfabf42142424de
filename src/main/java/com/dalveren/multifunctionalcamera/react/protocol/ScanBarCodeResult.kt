/*
 * Reports decoded barcode strings to React as a map with one barCode array; list order is kept and
 * an empty list gives an empty array.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdk.view.protocol.WritableResult

class ScanBarCodeResult(val barCode: List<String>) : WritableResult {
    override fun getWritableMap(): WritableMap {
        val array = Arguments.fromArray(barCode.toTypedArray())
        return Arguments.createMap().apply {
            putArray("barCode", array)
        }
    }
}
