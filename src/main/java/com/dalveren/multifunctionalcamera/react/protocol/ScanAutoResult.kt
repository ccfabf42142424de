/*
 * Reports scanned code strings to React together with the scanner mode that found them, as a map
 * with a fromMode integer and a code array in list order.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dalveren.react.sdk.view.protocol.WritableResult

class ScanAutoResult(val code: List<String>, val fromMode: Int) : WritableResult {
    override fun getWritableMap(): WritableMap {
        val array = Arguments.fromArray(code.toTypedArray())
        return Arguments.createMap().apply {
            putInt("fromMode", fromMode)
            putArray("code", array)
        }
    }

    /**
     * Values meant for fromMode; the constructor accepts any Int without checking it.
     */
    companion object {
        const val FROM_QR_CODE = 1
        const val FROM_BAR_CODE = 2
    }
}
