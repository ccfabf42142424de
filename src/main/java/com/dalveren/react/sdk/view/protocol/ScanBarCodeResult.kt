/*
 * Turns the scanned barcode strings into a bridge map holding one array, in list order, under
 * barCode.
 */
package com.dalveren.react.sdk.view.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class ScanBarCodeResult(val barCode: List<String>) : WritableResult {

    override fun getWritableMap(): WritableMap = Arguments.createMap().apply {
        putArray("barCode", Arguments.fromArray(barCode.toTypedArray()))
    }
}
